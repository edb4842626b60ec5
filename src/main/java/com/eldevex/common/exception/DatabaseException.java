/*
 * A checked EldeVexException subtype; callers must catch or declare it, and it has no message.
 */
package com.eldevex.common.exception;

public class DatabaseException extends EldeVexException {
}
