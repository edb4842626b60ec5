/*
 * Subclass of ProviderException with code 0; its protected constructor limits who can create it.
 */
package com.eldevex.common.exception;

public class ReportNotOpenedException extends ProviderException {
    protected ReportNotOpenedException() {
        super(0);
    }
}
