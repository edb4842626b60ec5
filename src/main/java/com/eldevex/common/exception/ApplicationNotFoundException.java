/*
 * Empty subtype of ApplicationServiceException, so handlers of that parent type also catch it.
 */
package com.eldevex.common.exception;

public class ApplicationNotFoundException extends ApplicationServiceException {
}
