/*
 * Exposes a single name string through one getter.
 */
package com.eldevex.goorder.domain.interfaces.services;

public interface NameProvider {
    String getName();
}
