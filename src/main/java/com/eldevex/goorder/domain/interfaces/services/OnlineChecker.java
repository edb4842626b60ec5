/*
 * Answers one yes-or-no question: whether the implementer reports itself as online.
 */
package com.eldevex.goorder.domain.interfaces.services;

public interface OnlineChecker {
    boolean isOnline();
}
