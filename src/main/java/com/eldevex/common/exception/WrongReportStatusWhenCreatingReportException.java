/*
 * Subclass of ProviderException with code 0, created only from this package or subclasses.
 */
package com.eldevex.common.exception;

public class WrongReportStatusWhenCreatingReportException extends ProviderException {
    protected WrongReportStatusWhenCreatingReportException() {
        super(0);
    }
}
