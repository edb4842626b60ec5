/*
 * Unchecked RuntimeException subclass with no members; it needs no throws clause.
 */
package com.eldevex.common.exception;

public class UseCaseOnResultException extends RuntimeException {
}
