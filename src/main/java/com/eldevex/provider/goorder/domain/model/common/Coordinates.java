package com.eldevex.provider.goorder.domain.model.common;

import com.google.gson.t.c_2;

public class Coordinates {

    public Coordinates(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @com.google.gson.t.a
    @c_2("latitude")
    private Double latitude;
    @com.google.gson.t.a
    @c_2("longitude")
    private Double longitude;
}
