/*
 * Checked exception that carries an integer code, optional details and a message, exposed through
 * ProviderErrorInfo, with getMessage returning that same message. The single-String constructor
 * parses a JSON error body, reads its "messages" member as text, and derives the code from that
 * text with ConnectionErrorCodes.obtainConnectionError. The other constructors set fields
 * directly, and any field they skip stays null.
 */
package com.eldevex.common.exception;

import com.google.gson.JsonParser;

import java.util.LinkedList;
import java.util.List;

public class ProviderException extends Exception implements ProviderErrorInfo {
    protected int errorCode;
    protected String details;
    protected String message;
    /**
     * No constructor fills this list; it starts empty and changes only through setMessages.
     */
    protected List<String> messages = new LinkedList<>();

    public ProviderException(String errorBody) {
        String message = convertErrorBody(errorBody);
        errorCode = ConnectionErrorCodes.obtainConnectionError(message);
        this.message = message;
    }

    /**
     * Any failure, such as invalid JSON, a non-object body or a missing "messages" member, prints
     * the stack trace and returns the raw body instead.
     */
    public static String convertErrorBody(String errorBody){
        String message;
        try {
            message = new JsonParser().parse(errorBody).getAsJsonObject().get("messages").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            message = errorBody;
        }
        return message;
    }

    @Override
    public int getCode() {
        return errorCode;
    }

    @Override
    public String getDetails() {
        return details;
    }

    @Override
    public String getErrorMessage() {
        return message;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }
    @Override
    public String getMessage() {
        return getErrorMessage();
    }

    public ProviderException(String errorMessage, int errorCode) {
     this.errorCode = errorCode;
     this.message = errorMessage;
    }

    public ProviderException(int errorCode) {
        this.errorCode = errorCode;
    }

    public ProviderException(int errorCode, String errorMessage, String info) {
        this.errorCode = errorCode;
        this.details = info;
        this.message = errorMessage;
    }
}
