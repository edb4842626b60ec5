/*
 * Reports through one boolean whether the implementer is valid.
 */
package com.eldevex.goorder.domain.interfaces.services;

public interface ValidityChecker {
    boolean isValid();
}
