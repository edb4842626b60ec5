/*
 * An IOException that carries an int code through ProviderErrorInfo. The create method wraps a
 * cause and has ConnectionErrorCodes work out the code from it, while the public constructor takes
 * the code directly.
 */
package com.eldevex.common.exception;

import java.io.IOException;

// A failed connection; its code is read by ErrorMessageMapper (see ConnectionErrorCodes).
public class ConnectionException extends IOException implements ProviderErrorInfo {
    private final int code;

    public ConnectionException(int code) {
        this.code = code;
    }

    private ConnectionException(Throwable cause) {
        // Copies the cause's message, which getErrorMessage returns; the code-only constructor
        // leaves that message null.
        super(cause.getMessage(), cause);
        code = ConnectionErrorCodes.convertConnectionErrorByException(cause);
    }

    public static ConnectionException create(Throwable cause) {
        return new ConnectionException(cause);
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getDetails() {
        return null;
    }

    @Override
    public String getErrorMessage() {
        return getMessage();
    }
}
