/*
 * Builds ten tables, once at class load, that each turn an enum constant's ordinal into a case
 * number starting at 1. Each array has one slot per constant of its enum: OrderType, OrderStatus,
 * OrderViewContext or TrackingStatus. As a result, any ordinal indexes within range, and constants
 * not listed keep the int default 0. Several tables repeat the same mapping. The block reads
 * shared constants such as waitingStatus, driverContext and preparationStatus into locals once and
 * reuses them across tables.
 */
package com.eldevex.goorder.ui.order;

import com.eldevex.provider.goorder.domain.model.order.OrderStatus;
import com.eldevex.provider.goorder.domain.model.order.OrderType;
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus;

/**
 * Ordinal lookup tables for the switches over {@code OrderType}, {@code OrderStatus},
 * {@code OrderViewContext} and {@code TrackingStatus}.
 */
public final class OrderSwitchMappings {
  /**
   * Sized at its declaration, while the other nine are assigned inside the static block. PICK_UP
   * gives 1 and ROOM_SERVICE gives 5.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[OrderType.values().length];
  public static final int[] $EnumSwitchMapping$1;
  public static final int[] $EnumSwitchMapping$2;
  public static final int[] $EnumSwitchMapping$3;
  public static final int[] $EnumSwitchMapping$4;
  public static final int[] $EnumSwitchMapping$5;
  public static final int[] $EnumSwitchMapping$6;
  public static final int[] $EnumSwitchMapping$7;
  public static final int[] $EnumSwitchMapping$8;
  public static final int[] $EnumSwitchMapping$9;

  static {
    $EnumSwitchMapping$0[OrderType.PICK_UP.ordinal()] = 1;
    $EnumSwitchMapping$0[OrderType.DINE_IN.ordinal()] = 2;
    $EnumSwitchMapping$0[OrderType.DELIVERY.ordinal()] = 3;
    $EnumSwitchMapping$0[OrderType.DELIVERY_EXTERNAL.ordinal()] = 4;
    $EnumSwitchMapping$0[OrderType.ROOM_SERVICE.ordinal()] = 5;
    // The seven listed OrderStatus constants take 1 to 7 in the order written; CANCELED, for
    // example, gives 6.
    $EnumSwitchMapping$1 = new int[OrderStatus.values().length];
    OrderStatus waitingStatus = OrderStatus.WAITING_FOR_ACCEPTED;
    $EnumSwitchMapping$1[waitingStatus.ordinal()] = 1;
    $EnumSwitchMapping$1[OrderStatus.CONFIRMED.ordinal()] = 2;
    OrderStatus acceptedStatus = OrderStatus.ACCEPTED;
    $EnumSwitchMapping$1[acceptedStatus.ordinal()] = 3;
    $EnumSwitchMapping$1[OrderStatus.OPEN.ordinal()] = 4;
    $EnumSwitchMapping$1[OrderStatus.CLOSED.ordinal()] = 5;
    $EnumSwitchMapping$1[OrderStatus.CANCELED.ordinal()] = 6;
    $EnumSwitchMapping$1[OrderStatus.REJECTED.ordinal()] = 7;
    // DRIVER gives 1 and MANAGER gives 2; $3 and $9 hold exactly the same pair.
    $EnumSwitchMapping$2 = new int[OrderViewContext.values().length];
    OrderViewContext driverContext = OrderViewContext.DRIVER;
    $EnumSwitchMapping$2[driverContext.ordinal()] = 1;
    OrderViewContext managerContext = OrderViewContext.MANAGER;
    $EnumSwitchMapping$2[managerContext.ordinal()] = 2;
    $EnumSwitchMapping$3 = new int[OrderViewContext.values().length];
    $EnumSwitchMapping$3[driverContext.ordinal()] = 1;
    $EnumSwitchMapping$3[managerContext.ordinal()] = 2;
    // Only PREPARATION, READY and DELIVERY are set, as 1 to 3; NEW and RECEIVED read 0 here.
    $EnumSwitchMapping$4 = new int[TrackingStatus.values().length];
    TrackingStatus preparationStatus = TrackingStatus.PREPARATION;
    $EnumSwitchMapping$4[preparationStatus.ordinal()] = 1;
    TrackingStatus readyStatus = TrackingStatus.READY;
    $EnumSwitchMapping$4[readyStatus.ordinal()] = 2;
    TrackingStatus deliveryStatus = TrackingStatus.DELIVERY;
    $EnumSwitchMapping$4[deliveryStatus.ordinal()] = 3;
    // Only WAITING_FOR_ACCEPTED (1) and ACCEPTED (2) are set. CONFIRMED, OPEN, CLOSED, CANCELED
    // and REJECTED read 0, and $8 repeats this table.
    $EnumSwitchMapping$5 = new int[OrderStatus.values().length];
    $EnumSwitchMapping$5[waitingStatus.ordinal()] = 1;
    $EnumSwitchMapping$5[acceptedStatus.ordinal()] = 2;
    // Unlike $4, this includes NEW at 1, which pushes the rest up: PREPARATION 2, READY 3,
    // DELIVERY 4. RECEIVED stays 0, and $7 is identical.
    $EnumSwitchMapping$6 = new int[TrackingStatus.values().length];
    TrackingStatus newStatus = TrackingStatus.NEW;
    $EnumSwitchMapping$6[newStatus.ordinal()] = 1;
    $EnumSwitchMapping$6[preparationStatus.ordinal()] = 2;
    $EnumSwitchMapping$6[readyStatus.ordinal()] = 3;
    $EnumSwitchMapping$6[deliveryStatus.ordinal()] = 4;
    $EnumSwitchMapping$7 = new int[TrackingStatus.values().length];
    $EnumSwitchMapping$7[newStatus.ordinal()] = 1;
    $EnumSwitchMapping$7[preparationStatus.ordinal()] = 2;
    $EnumSwitchMapping$7[readyStatus.ordinal()] = 3;
    $EnumSwitchMapping$7[deliveryStatus.ordinal()] = 4;
    $EnumSwitchMapping$8 = new int[OrderStatus.values().length];
    $EnumSwitchMapping$8[waitingStatus.ordinal()] = 1;
    $EnumSwitchMapping$8[acceptedStatus.ordinal()] = 2;
    $EnumSwitchMapping$9 = new int[OrderViewContext.values().length];
    $EnumSwitchMapping$9[driverContext.ordinal()] = 1;
    $EnumSwitchMapping$9[managerContext.ordinal()] = 2;
  }
}
