/*
 * Read-only view of an error: a numeric code, a details text and a message.
 */
package com.eldevex.common.exception;

public interface ProviderErrorInfo {
    int getCode();
    String getDetails();
    String getErrorMessage();
}
