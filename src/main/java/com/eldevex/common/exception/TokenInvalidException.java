/*
 * Checked IOException whose two constructors both set the same fixed Polish message asking the
 * user to log in again; the code and detailMessage arguments are not stored.
 */
package com.eldevex.common.exception;

import java.io.IOException;

public class TokenInvalidException extends IOException {
    public TokenInvalidException(Integer code, String detailMessage) {
        super("Błąd autoryzacji, zaloguj się ponownie");
    }

    public TokenInvalidException() {
        super("Błąd autoryzacji, zaloguj się ponownie");
    }
}
