/*
 * Empty checked IOException subclass, so callers must catch or declare it.
 */
package com.eldevex.common.exception;

import java.io.IOException;

public class RequestTemporaryBlockedException extends IOException {
}
