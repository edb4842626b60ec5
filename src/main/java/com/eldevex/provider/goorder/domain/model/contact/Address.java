/*
 * A Serializable Gson model of a postal address. Four of its six fields have getters; zip code and
 * country appear only through toString.
 */
package com.eldevex.provider.goorder.domain.model.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {


    @SerializedName("street")
    private String street;
    @SerializedName("build_nr")
    private String buildNr;
    @SerializedName("flat_nr")
    private String flatNr;
    @SerializedName("zip_code")
    private String zipCode;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;

    public String getBuildNr() {
        return buildNr;
    }

    public String getCity() {
        return city;
    }

    public String getFlatNr() {
        return flatNr;
    }

    public String getStreet() {
        return street;
    }

    @Override
    public String toString() {
        // Joins the parts with no separators, and null parts appear as "null". For example, street
        // "Main" and buildNr "5" with the rest null give "Main5nullnullnullnull".
        return street + buildNr + flatNr + zipCode + city + country;
    }

}
