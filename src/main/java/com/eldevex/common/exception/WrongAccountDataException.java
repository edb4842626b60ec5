/*
 * Passes BAD_USER_CREDENTIALS (100992) to ConnectionException, the code obtainConnectionError
 * gives credential-failure texts.
 */
package com.eldevex.common.exception;

public class WrongAccountDataException  extends ConnectionException{
    public WrongAccountDataException() {
        super(ConnectionErrorCodes.BAD_USER_CREDENTIALS);
    }
}
