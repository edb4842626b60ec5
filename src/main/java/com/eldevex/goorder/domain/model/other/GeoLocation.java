/*
 * Carries a latitude, a longitude and a text label; all three are set once in the constructor, and
 * no method changes them afterwards.
 */
package com.eldevex.goorder.domain.model.other;

public final class GeoLocation {
    private double latitude;
    private double longitude;
    private String label;

    public GeoLocation(final double latitude, final double longitude, final String label) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }
}
