/*
 * Generic envelope of the order API's replies: Gson puts the payload under data and any error
 * entries under errors, leaving either null when absent.
 */
package app.goorder.network.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * API response
 *
 * @param <T> body
 */
public class ApiResponse<T> {

    @SerializedName("data")
    private T data;

    @SerializedName("errors")
    private List<ApiError> errors;

    public T getData() {
        return data;
    }

    public List<ApiError> getErrors() {
        return errors;
    }

}
