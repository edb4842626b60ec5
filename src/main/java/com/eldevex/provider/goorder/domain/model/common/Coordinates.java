/*
 * A latitude and longitude pair for Gson. Both fields carry Expose, so they are kept even when
 * Gson excludes fields that lack that annotation.
 */
package com.eldevex.provider.goorder.domain.model.common;

import com.google.gson.annotations.SerializedName;

public class Coordinates {

    public Coordinates(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @com.google.gson.annotations.Expose
    @SerializedName("latitude")
    private Double latitude;
    @com.google.gson.annotations.Expose
    @SerializedName("longitude")
    private Double longitude;
}
