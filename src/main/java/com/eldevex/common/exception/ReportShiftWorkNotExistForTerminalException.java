/*
 * Subclass of ProviderException with code 0; message and details remain null.
 */
package com.eldevex.common.exception;

public class ReportShiftWorkNotExistForTerminalException extends ProviderException {
    protected ReportShiftWorkNotExistForTerminalException() {
        super(0);
    }
}
