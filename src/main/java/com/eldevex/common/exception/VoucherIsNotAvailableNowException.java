/*
 * Empty subclass of EldeVexException with no added state.
 */
package com.eldevex.common.exception;

public class VoucherIsNotAvailableNowException extends EldeVexException {
}
