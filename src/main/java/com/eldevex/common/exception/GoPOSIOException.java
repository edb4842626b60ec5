/*
 * An IOException that carries only a message, with no cause or code.
 */
package com.eldevex.common.exception;

import java.io.IOException;

public class GoPOSIOException extends IOException {
    public GoPOSIOException(String message) {
        super(message);
    }
}
