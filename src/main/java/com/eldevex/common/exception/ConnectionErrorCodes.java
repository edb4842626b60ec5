/*
 * Maps connection failures to integer codes by checking the exception type or searching message
 * text for fixed substrings. convertConnectionErrorByException handles null and
 * SocketTimeoutException itself and passes anything else to convertConnectionErrorByMessage.
 * obtainConnectionError is a separate matcher with a shorter text list that also recognises
 * credential failures. In each matcher the first matching branch wins, so branch order decides the
 * result when a text matches several tests. Timeout, resolution and unreachable-host texts share
 * code 1, status numbers come back as they are, and -1 means no match.
 */
package com.eldevex.common.exception;

import com.eldevex.common.utils.StringUtils;

import java.net.SocketTimeoutException;

public class ConnectionErrorCodes {
    public static final int TAKEOVER_CODE = 7115;
    public static final int BAD_USER_CREDENTIALS = 100992 ;
    public static final int EADDRLN_USE = 100993;
    public static final int HANDSHAKE_FAILED = 100991;

    /**
     * A null exception gives 0, unlike the -1 for a null message, and a SocketTimeoutException
     * gives 1 whatever its message says.
     */
    public static int convertConnectionErrorByException(Throwable exception){
        if (exception == null) {
            return 0;
        } else if (exception instanceof SocketTimeoutException) {
            return 1;
        } else {
            return convertConnectionErrorByMessage(exception.getMessage());
        }
    }

    public static int convertConnectionErrorByMessage(String message){
        if (message == null){
            return -1;
        }
        // Checked before the status numbers, so "connect timed out after 504 ms" returns 1, not
        // 504.
        if (message.contains("No route to host") ||
                message.contains("Software caused connection abort") ||
                message.contains("Unable to resolve") || message.contains("timeout") ||
                message.contains("timed out") || StringUtils.containsIgnoreCase(message, "failed to connect")) {
            return 1;
        } else if (message.contains("500") || message.contains("Internal Server Error")) {
            return 500;
        } else if (message.contains("404")) {
            return 404;
        } else if (message.contains("501")) {
            return 501;
        } else if (message.contains("502") || StringUtils.containsIgnoreCase(message, "Read timed out")) {
            return 502;
        } else if (message.contains("503")) {
            return 503;
        } else if (message.contains("504")) {
            return 504;
        } else if (message.contains("" + TAKEOVER_CODE)) {
            return TAKEOVER_CODE;
        } else if (StringUtils.containsIgnoreCase(message, "Handshake failed")) {
            return HANDSHAKE_FAILED;
        } else {
            return -1;
        }

    }
    /**
     * Differs from convertConnectionErrorByMessage: only "timeout" maps to 1, "timed out" is not
     * matched, and credential texts are compared in lower case, while null or unmatched input
     * keeps -1.
     */
    public static int obtainConnectionError(String errorMessage) {
        int code = -1;
        if (errorMessage != null) {

            if (errorMessage.contains("Unable to resolve")){
                code = 1;
            } else if (errorMessage.contains("timeout")){
                code = 1;
            }
            else if (errorMessage.contains("500") || errorMessage.contains("Internal Server Error")) {
                code = 500;
            } else if (errorMessage.contains("404")){
                code = 404;
            } else if (errorMessage.contains("501")){
                code =  501;
            } else if (errorMessage.contains("502")){
                code = 502;
            } else if (errorMessage.contains("503")){
                code =  503;
            } else if (errorMessage.contains("504")){
                code =  504;
            } else if (errorMessage.toLowerCase().contains("bad user credentials") ||
                    errorMessage.toLowerCase().contains("user not found")){
                code =  BAD_USER_CREDENTIALS;
            } else if (errorMessage.contains("" + TAKEOVER_CODE)) {
                code = TAKEOVER_CODE;
            }
        }
        return code;
    }
}
