package com.eldevex.provider.goorder.domain.model.contact;

import com.google.gson.t.c_2;

import java.io.Serializable;

public class Address2 implements Serializable {


    @c_2("street")
    private String street;
    @c_2("build_nr")
    private String buildNr;
    @c_2("flat_nr")
    private String flatNr;
    @c_2("zip_code")
    private String zipCode;
    @c_2("city")
    private String city;
    @c_2("country")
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
        return street + buildNr + flatNr + zipCode + city + country;
    }

}
