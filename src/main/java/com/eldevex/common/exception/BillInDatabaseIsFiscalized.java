/*
 * Empty EldeVexIllegalStateException subtype; its only constructor is the implicit no-argument
 * one.
 */
package com.eldevex.common.exception;

public class BillInDatabaseIsFiscalized extends EldeVexIllegalStateException {
}
