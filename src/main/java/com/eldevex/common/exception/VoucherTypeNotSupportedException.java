/*
 * Empty EldeVexException subclass, distinguished only by its type.
 */
package com.eldevex.common.exception;

public class VoucherTypeNotSupportedException extends EldeVexException {
}
