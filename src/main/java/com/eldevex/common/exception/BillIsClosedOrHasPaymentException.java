/*
 * Empty EldeVexRuntimeException subtype; its only constructor is the implicit no-argument one.
 */
package com.eldevex.common.exception;

public class BillIsClosedOrHasPaymentException extends EldeVexRuntimeException {
}
