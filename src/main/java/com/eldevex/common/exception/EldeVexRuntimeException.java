/*
 * An unchecked RuntimeException subtype; it needs no throws clause and carries no message or
 * cause.
 */
package com.eldevex.common.exception;

public class EldeVexRuntimeException extends RuntimeException {
}
