/*
 * Two lookup tables from enum ordinal to case number: the first covers OrderType and the second
 * OrderStatus, each sized to its enum's constant count.
 */
package com.eldevex.goorder.ui.common;

import com.eldevex.provider.goorder.domain.model.order.OrderStatus;
import com.eldevex.provider.goorder.domain.model.order.OrderType;

public final class OrderStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[OrderType.values().length];
    /**
     * Left blank at declaration and assigned inside the static block, after the OrderType table is
     * filled.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[OrderType.PICK_UP.ordinal()] = 1;
        $EnumSwitchMapping$0[OrderType.DINE_IN.ordinal()] = 2;
        $EnumSwitchMapping$0[OrderType.DELIVERY.ordinal()] = 3;
        $EnumSwitchMapping$0[OrderType.DELIVERY_EXTERNAL.ordinal()] = 4;
        $EnumSwitchMapping$0[OrderType.ROOM_SERVICE.ordinal()] = 5;
        $EnumSwitchMapping$1 = new int[OrderStatus.values().length];
        // Numbers run from 1 in listing order, so REJECTED maps to 7; any OrderStatus constant not
        // listed keeps 0.
        $EnumSwitchMapping$1[OrderStatus.WAITING_FOR_ACCEPTED.ordinal()] = 1;
        $EnumSwitchMapping$1[OrderStatus.CONFIRMED.ordinal()] = 2;
        $EnumSwitchMapping$1[OrderStatus.ACCEPTED.ordinal()] = 3;
        $EnumSwitchMapping$1[OrderStatus.OPEN.ordinal()] = 4;
        $EnumSwitchMapping$1[OrderStatus.CLOSED.ordinal()] = 5;
        $EnumSwitchMapping$1[OrderStatus.CANCELED.ordinal()] = 6;
        $EnumSwitchMapping$1[OrderStatus.REJECTED.ordinal()] = 7;
    }
}
