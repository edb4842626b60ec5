/*
 * Four product kinds, including sets kept as one item or split into separate items.
 */
package com.eldevex.goorder.domain.model.common;

public enum ProductType {
    PRODUCT_WITH_RECEPTURE,
    SET_AS_ONE_ITEM,
    SET_AS_SEPARATE_ITEMS,
    PIZZA
}
