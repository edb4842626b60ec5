/*
 * Empty EldeVexException subclass, identified only by its type.
 */
package com.eldevex.common.exception;

public class SetVariantException extends EldeVexException {
}
