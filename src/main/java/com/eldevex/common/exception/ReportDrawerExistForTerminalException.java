/*
 * Subclass of ProviderException with code 0, constructible only from this package or subclasses.
 */
package com.eldevex.common.exception;

public class ReportDrawerExistForTerminalException extends ProviderException {
    protected ReportDrawerExistForTerminalException() {
        super(0);
    }
}
