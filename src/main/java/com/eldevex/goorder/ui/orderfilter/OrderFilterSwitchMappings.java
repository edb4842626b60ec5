/*
 * Builds two tables at class load. One maps OrderFilter.OrderFilterType ordinals, with
 * MANAGER_VIEW as 1 and DRIVER_VIEW as 2. The other maps OrderSortType ordinals, with CREATED_AT
 * as 1 and ESTIMATED_PREPARATION_AT as 2. Any other constant of either enum reads 0, the array
 * default.
 */
package com.eldevex.goorder.ui.orderfilter;

import com.eldevex.goorder.domain.model.other.OrderFilter;
import com.eldevex.goorder.domain.model.other.OrderSortType;

/**
 * Ordinal lookup tables for the switches over {@code OrderFilter.OrderFilterType} and
 * {@code OrderSortType}.
 */
public final class OrderFilterSwitchMappings {
  public static final int[] $EnumSwitchMapping$0 = new int[OrderFilter.OrderFilterType.values().length];
  public static final int[] $EnumSwitchMapping$1;

  static {
    $EnumSwitchMapping$0[OrderFilter.OrderFilterType.MANAGER_VIEW.ordinal()] = 1;
    $EnumSwitchMapping$0[OrderFilter.OrderFilterType.DRIVER_VIEW.ordinal()] = 2;
    $EnumSwitchMapping$1 = new int[OrderSortType.values().length];
    $EnumSwitchMapping$1[OrderSortType.CREATED_AT.ordinal()] = 1;
    $EnumSwitchMapping$1[OrderSortType.ESTIMATED_PREPARATION_AT.ordinal()] = 2;
  }
}
