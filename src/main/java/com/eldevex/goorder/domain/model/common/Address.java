/*
 * Models a postal address whose parts are all optional strings mapped to JSON by Gson. create
 * returns null instead of an address when every part is null, and toString renders only the street
 * line, never zip code, city or country.
 */
package com.eldevex.goorder.domain.model.common;

import com.google.gson.annotations.SerializedName;

public class Address {
    @SerializedName("street")
    private String street;
    @SerializedName("buildingNumber")
    private String buildingNumber;
    @SerializedName("localNumber")
    private String localNumber;
    @SerializedName("zipCode")
    private String zipCode;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;

    /**
     * Leaves every part null.
     */
    public Address() {
    }

    // Returns null when no address part is given at all
    public static Address create(final String street,
                                 String buildingNumber,
                                 final String localNumber,
                                 final String zipCode,
                                 final String city,
                                 final String country) {
        // The non-short-circuit & evaluates every comparison but gives the same result as &&: null
        // comes back only when all six parts are null, and one non-null part, even an empty
        // string, yields an Address.
        if (street == null
                & buildingNumber == null
                & localNumber == null
                & zipCode == null
                & city == null
                & country == null) {
            return null;
        } else {
            return new Address(street, buildingNumber, localNumber, zipCode, city, country);
        }
    }


    public Address(final String street, final String buildingNumber, final String localNumber, final String zipCode, final String city, final String country) {
        this.street = street;
        this.buildingNumber = buildingNumber;
        this.localNumber = localNumber;
        this.zipCode = zipCode;
        this.city = city;
        this.country = country;
    }

    @Override
    public String toString() {
        // Three empty strings would otherwise reach the next branch and print " /", so they map to
        // an empty result.
        if (street != null
                && street.length() == 0
                && buildingNumber != null
                && buildingNumber.length() == 0
                && localNumber != null
                && localNumber.length() == 0) {
            return "";
        }
        // Examples: street Main, building 5 and local 2 give "Main 5/2"; with local null the
        // result is "Main 5"; a null street or building gives "".
        if (street != null && buildingNumber != null && localNumber != null) {
            return street + " " + buildingNumber + "/" + localNumber;
        }
        if (street != null && buildingNumber != null) {
            return street + " " + buildingNumber;
        }
        return "";
    }
}
