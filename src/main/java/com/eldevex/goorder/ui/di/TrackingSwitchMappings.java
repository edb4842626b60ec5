/*
 * Builds three tables, once when the class loads, that turn a TrackingStatus ordinal into a case
 * number starting at 1. Each array is sized by TrackingStatus.values().length, so every ordinal is
 * a valid index. Constants a table leaves unassigned read 0, the int default, which matches no
 * listed case.
 */
package com.eldevex.goorder.ui.di;

import com.eldevex.provider.goorder.domain.model.order.TrackingStatus;

/**
 * Ordinal lookup tables for the switches over {@code TrackingStatus}.
 */
public final class TrackingSwitchMappings {
  /**
   * Indexed by ordinal: NEW gives 1, PREPARATION 2, READY 3, DELIVERY 4 and RECEIVED 5.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[TrackingStatus.values().length];
  public static final int[] $EnumSwitchMapping$1;
  public static final int[] $EnumSwitchMapping$2;

  static {
    TrackingStatus newStatus = TrackingStatus.NEW;
    $EnumSwitchMapping$0[newStatus.ordinal()] = 1;
    TrackingStatus preparationStatus = TrackingStatus.PREPARATION;
    $EnumSwitchMapping$0[preparationStatus.ordinal()] = 2;
    TrackingStatus readyStatus = TrackingStatus.READY;
    $EnumSwitchMapping$0[readyStatus.ordinal()] = 3;
    TrackingStatus deliveryStatus = TrackingStatus.DELIVERY;
    $EnumSwitchMapping$0[deliveryStatus.ordinal()] = 4;
    TrackingStatus receivedStatus = TrackingStatus.RECEIVED;
    $EnumSwitchMapping$0[receivedStatus.ordinal()] = 5;
    // Holds the same five constants as $0, but DELIVERY and READY trade places: DELIVERY gives 3
    // and READY gives 4.
    $EnumSwitchMapping$1 = new int[TrackingStatus.values().length];
    $EnumSwitchMapping$1[newStatus.ordinal()] = 1;
    $EnumSwitchMapping$1[preparationStatus.ordinal()] = 2;
    $EnumSwitchMapping$1[deliveryStatus.ordinal()] = 3;
    $EnumSwitchMapping$1[readyStatus.ordinal()] = 4;
    $EnumSwitchMapping$1[receivedStatus.ordinal()] = 5;
    // RECEIVED is never set here, so its slot stays 0 and falls outside cases 1 to 4.
    $EnumSwitchMapping$2 = new int[TrackingStatus.values().length];
    $EnumSwitchMapping$2[newStatus.ordinal()] = 1;
    $EnumSwitchMapping$2[preparationStatus.ordinal()] = 2;
    $EnumSwitchMapping$2[deliveryStatus.ordinal()] = 3;
    $EnumSwitchMapping$2[readyStatus.ordinal()] = 4;
  }
}
