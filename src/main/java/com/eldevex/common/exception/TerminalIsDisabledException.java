/*
 * Empty subclass of EldeVexException with no added state.
 */
package com.eldevex.common.exception;

public class TerminalIsDisabledException extends EldeVexException {
}
