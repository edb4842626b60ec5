/*
 * Five ways a product can be shown, from SIMPLE to PIZZA.
 */
package com.eldevex.goorder.domain.model.common;

public enum ProductViewType {
    SIMPLE,
    OPEN_PRICE,
    VARIANT,
    FULL,
    PIZZA
}
