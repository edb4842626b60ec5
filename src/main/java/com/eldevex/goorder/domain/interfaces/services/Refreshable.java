/*
 * Gives a component a single method for refreshing itself on demand.
 */
package com.eldevex.goorder.domain.interfaces.services;

public interface Refreshable {
    void refresh();
}
