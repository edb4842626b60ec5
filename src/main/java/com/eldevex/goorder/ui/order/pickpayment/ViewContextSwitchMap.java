/*
 * Maps each OrderViewContext ordinal to a case number: DRIVER gives 1, MANAGER gives 2, and any
 * other constant keeps the default of 0.
 */
package com.eldevex.goorder.ui.order.pickpayment;

import com.eldevex.goorder.ui.order.OrderViewContext;

public final class ViewContextSwitchMap {
  public static final int[] $EnumSwitchMapping$0 = new int[OrderViewContext.values().length];

  static {
    $EnumSwitchMapping$0[OrderViewContext.DRIVER.ordinal()] = 1;
    $EnumSwitchMapping$0[OrderViewContext.MANAGER.ordinal()] = 2;
  }
}
