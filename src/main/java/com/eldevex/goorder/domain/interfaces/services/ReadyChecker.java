/*
 * Reports through one boolean whether the implementer is ready.
 */
package com.eldevex.goorder.domain.interfaces.services;

public interface ReadyChecker {
    boolean isReady();
}
