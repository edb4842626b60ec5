package com.eldevex.goorder.ui.settings.server.type;

import com.eldevex.goorder.domain.model.auth.RemoteServerType;

/**
 * Ordinal lookup table for the switch over {@code RemoteServerType}.
 */
public final class RemoteServerSwitchMappings {
  /**
   * Indexed by ordinal: APP is case 1 and DEMO is case 2. A type without an entry reads 0.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[RemoteServerType.values().length];

  static {
    $EnumSwitchMapping$0[RemoteServerType.APP.ordinal()] = 1;
    $EnumSwitchMapping$0[RemoteServerType.DEMO.ordinal()] = 2;
  }
}
