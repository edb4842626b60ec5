/*
 * Empty EldeVexException subclass, told apart from others only by type.
 */
package com.eldevex.common.exception;

public class ReleaseBillsException extends EldeVexException {
}
