/*
 * Builds five tables at class load that map TrackingStatus or OrderViewContext ordinals to case
 * numbers starting at 1. Each array is sized to its enum's constant count, and unassigned slots
 * read 0. The TrackingStatus tables take two shapes: $0 leaves out NEW, while $1 and $2 include
 * it. $3 and $4 are identical DRIVER/MANAGER tables.
 */
package com.eldevex.goorder.ui.order;

import com.eldevex.provider.goorder.domain.model.order.TrackingStatus;

/**
 * Ordinal lookup tables for the switches over {@code TrackingStatus} and
 * {@code OrderViewContext}.
 */
public final class OrderViewSwitchMappings {
  public static final int[] $EnumSwitchMapping$0 = new int[TrackingStatus.values().length];
  public static final int[] $EnumSwitchMapping$1;
  public static final int[] $EnumSwitchMapping$2;
  public static final int[] $EnumSwitchMapping$3;
  public static final int[] $EnumSwitchMapping$4;

  static {
    // In $0, PREPARATION gives 1, READY 2 and DELIVERY 3, while NEW and RECEIVED stay 0.
    TrackingStatus preparationStatus = TrackingStatus.PREPARATION;
    $EnumSwitchMapping$0[preparationStatus.ordinal()] = 1;
    TrackingStatus readyStatus = TrackingStatus.READY;
    $EnumSwitchMapping$0[readyStatus.ordinal()] = 2;
    TrackingStatus deliveryStatus = TrackingStatus.DELIVERY;
    $EnumSwitchMapping$0[deliveryStatus.ordinal()] = 3;
    // Putting NEW at 1 shifts every other entry up by one, so READY is 3 here against 2 in $0.
    // RECEIVED still reads 0.
    $EnumSwitchMapping$1 = new int[TrackingStatus.values().length];
    TrackingStatus newStatus = TrackingStatus.NEW;
    $EnumSwitchMapping$1[newStatus.ordinal()] = 1;
    $EnumSwitchMapping$1[preparationStatus.ordinal()] = 2;
    $EnumSwitchMapping$1[readyStatus.ordinal()] = 3;
    $EnumSwitchMapping$1[deliveryStatus.ordinal()] = 4;
    $EnumSwitchMapping$2 = new int[TrackingStatus.values().length];
    $EnumSwitchMapping$2[newStatus.ordinal()] = 1;
    $EnumSwitchMapping$2[preparationStatus.ordinal()] = 2;
    $EnumSwitchMapping$2[readyStatus.ordinal()] = 3;
    $EnumSwitchMapping$2[deliveryStatus.ordinal()] = 4;
    // DRIVER gives 1 and MANAGER gives 2, and $4 repeats the same values.
    $EnumSwitchMapping$3 = new int[OrderViewContext.values().length];
    OrderViewContext driverContext = OrderViewContext.DRIVER;
    $EnumSwitchMapping$3[driverContext.ordinal()] = 1;
    OrderViewContext managerContext = OrderViewContext.MANAGER;
    $EnumSwitchMapping$3[managerContext.ordinal()] = 2;
    $EnumSwitchMapping$4 = new int[OrderViewContext.values().length];
    $EnumSwitchMapping$4[driverContext.ordinal()] = 1;
    $EnumSwitchMapping$4[managerContext.ordinal()] = 2;
  }
}
