/*
 * Two keys for sorting orders: creation time or estimated preparation time.
 */
package com.eldevex.goorder.domain.model.other;

public enum OrderSortType {
    CREATED_AT,
    ESTIMATED_PREPARATION_AT
}
