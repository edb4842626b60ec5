/*
 * Empty checked IOException subclass that callers must catch or declare.
 */
package com.eldevex.common.exception;

import java.io.IOException;

public class WrongUsbDeviceException extends IOException {
}
