/*
 * Empty subclass of EldeVexException that adds no fields or constructors.
 */
package com.eldevex.common.exception;

public class RefundUnpossibleForUnpaidPaymentException extends EldeVexException {
}
