/*
 * Two sort directions whose toString returns an alias equal to the constant's own name.
 */
package com.eldevex.common.data;

public enum Sort {
    ASC("ASC"), DESC("DESC");

    private final String alias;

    Sort(final String alias) {
        this.alias = alias;
    }

    @Override
    public String toString() {
        return this.alias;
    }
}
