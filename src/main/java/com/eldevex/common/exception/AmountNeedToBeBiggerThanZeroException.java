/*
 * Adds nothing to EldeVexException except a separate type to tell it apart.
 */
package com.eldevex.common.exception;

public class AmountNeedToBeBiggerThanZeroException extends EldeVexException {
}
