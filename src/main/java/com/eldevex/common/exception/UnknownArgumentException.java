/*
 * Unchecked RuntimeException subclass, so methods may throw it without declaring it.
 */
package com.eldevex.common.exception;

public class UnknownArgumentException extends RuntimeException {
}
