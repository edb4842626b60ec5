/*
 * A checked EldeVexException subtype that can be created only without a message.
 */
package com.eldevex.common.exception;

public class NoTerminalCodeException extends EldeVexException {
}
