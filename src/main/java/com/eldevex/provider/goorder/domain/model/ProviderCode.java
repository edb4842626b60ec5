/*
 * Turns server code strings into ProviderCode constants.
 */
package com.eldevex.provider.goorder.domain.model;

public enum  ProviderCode {
    ORDER_CLOSED("order_closed");

    String code;

    ProviderCode(String code) {
        this.code = code;
    }

    /**
     * Searches the constants in order. "order_closed" gives ORDER_CLOSED, while an unknown code or
     * null input returns null.
     */
    public static ProviderCode getProviderCode(String code) {
        for (ProviderCode providerCode : ProviderCode.values()) {
            if (providerCode.code.equals(code)) {
                return providerCode;
            }
        }
        return null;
    }
}
