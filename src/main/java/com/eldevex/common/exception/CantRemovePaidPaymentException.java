/*
 * Empty EldeVexException subclass with only the implicit no-argument constructor, so no message.
 */
package com.eldevex.common.exception;

public class CantRemovePaidPaymentException extends EldeVexException {
}
