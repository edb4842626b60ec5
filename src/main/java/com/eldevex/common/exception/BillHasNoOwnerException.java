/*
 * Declares no members; its distinct type is all it adds to EldeVexException.
 */
package com.eldevex.common.exception;

public class BillHasNoOwnerException extends EldeVexException {
}
