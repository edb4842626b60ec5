/*
 * Single start hook for components that need an explicit start call.
 */
package com.eldevex.goorder.domain.interfaces.services;

public interface Starter {
    void start();
}
