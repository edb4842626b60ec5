/*
 * Two callbacks, onStart and onStop, that start and stop an implementer.
 */
package com.eldevex.goorder.domain.interfaces.services;

public interface Lifecycle {
    void onStart();

    void onStop();
}
