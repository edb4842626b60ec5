/*
 * An unchecked IllegalStateException subtype with only the default constructor, so it carries no
 * message.
 */
package com.eldevex.common.exception;

public class EldeVexIllegalStateException extends IllegalStateException {
}
