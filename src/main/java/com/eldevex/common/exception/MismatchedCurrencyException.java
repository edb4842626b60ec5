/*
 * An unchecked exception carrying only a message; it needs no throws clause where it is raised.
 */
package com.eldevex.common.exception;

public class MismatchedCurrencyException extends RuntimeException {
    public MismatchedCurrencyException(String message) {
        super(message);
    }
}
