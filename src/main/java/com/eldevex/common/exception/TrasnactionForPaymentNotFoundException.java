/*
 * Empty subclass of EldeVexException that declares no members.
 */
package com.eldevex.common.exception;

public class TrasnactionForPaymentNotFoundException extends EldeVexException {
}
