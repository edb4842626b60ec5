/*
 * Empty EldeVexIllegalStateException subtype; its only constructor is the implicit no-argument
 * one.
 */
package com.eldevex.common.exception;

public class AnotherBillIsEditedException extends EldeVexIllegalStateException {
}
