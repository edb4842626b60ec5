/*
 * Empty EldeVexException subtype, parent of ApplicationNotFoundException and
 * ApplicationProviderCantBeNullException.
 */
package com.eldevex.common.exception;

public class ApplicationServiceException extends EldeVexException {
}
