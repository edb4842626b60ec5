/*
 * One entry of an API errors list, filled by Gson.
 */
package app.goorder.network.api;

import com.google.gson.annotations.SerializedName;

public class ApiError {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("field")
    private String field;

    public String getCode() {
        return code;
    }

    /**
     * Field "email" and message "is taken" give "email is taken"; with no field, message is used,
     * else code.
     */
    public String getDescription() {
        if (field == null) {
            return message == null ? code : message;
        }

        return field + " " + message;
    }

}
