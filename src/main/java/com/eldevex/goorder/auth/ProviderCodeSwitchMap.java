/*
 * Maps ProviderCode ordinals to case numbers: ORDER_CLOSED gets 1 and every other constant stays
 * 0.
 */
package com.eldevex.goorder.auth;

import com.eldevex.provider.goorder.domain.model.ProviderCode;

public final class ProviderCodeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ProviderCode.values().length];

    static {
        $EnumSwitchMapping$0[ProviderCode.ORDER_CLOSED.ordinal()] = 1;
    }
}
