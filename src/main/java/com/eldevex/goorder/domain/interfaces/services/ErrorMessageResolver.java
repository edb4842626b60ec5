/*
 * Maps any Throwable to a message string through a single call.
 */
package com.eldevex.goorder.domain.interfaces.services;

public interface ErrorMessageResolver {

    String getMessage(Throwable error);
}
