/*
 * Empty EldeVexException subclass, identified only by its type.
 */
package com.eldevex.common.exception;

public class VoucherIsExpiredException extends EldeVexException {
}
