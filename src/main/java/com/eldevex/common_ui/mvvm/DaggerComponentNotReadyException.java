/*
 * Unchecked exception type that declares no message, cause or members of its own.
 */
package com.eldevex.common_ui.mvvm;

public class DaggerComponentNotReadyException extends RuntimeException {
}
