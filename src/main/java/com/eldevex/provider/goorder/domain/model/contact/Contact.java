/*
 * A Serializable Gson model of contact details in which the JSON key phone fills phoneNumber.
 * email appears only through toString.
 */
package com.eldevex.provider.goorder.domain.model.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Contact implements Serializable {


    @SerializedName("phone")
    private String phoneNumber;
    @SerializedName("email")
    private String email;
    @SerializedName("others")
    private String others;
    
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public String getOthers() {
        return others;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        // Concatenates the fields with no separators, and any null field appears as the text
        // "null".
        return phoneNumber + email + others + name;
    }

}
