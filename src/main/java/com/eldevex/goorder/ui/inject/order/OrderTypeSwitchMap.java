/*
 * Maps OrderType ordinals to case numbers, from PICK_UP as 1 up to ROOM_SERVICE as 5; any
 * OrderType constant not listed keeps 0.
 */
package com.eldevex.goorder.ui.inject.order;

import com.eldevex.provider.goorder.domain.model.order.OrderType;

public final class OrderTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[OrderType.values().length];

    static {
        $EnumSwitchMapping$0[OrderType.PICK_UP.ordinal()] = 1;
        $EnumSwitchMapping$0[OrderType.DINE_IN.ordinal()] = 2;
        $EnumSwitchMapping$0[OrderType.DELIVERY.ordinal()] = 3;
        $EnumSwitchMapping$0[OrderType.DELIVERY_EXTERNAL.ordinal()] = 4;
        $EnumSwitchMapping$0[OrderType.ROOM_SERVICE.ordinal()] = 5;
    }
}
