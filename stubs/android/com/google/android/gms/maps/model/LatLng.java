package com.google.android.gms.maps.model;

// Stand-in for Google Play services maps' LatLng (com.google.android.gms:play-services-maps), which is not
// served here: an immutable latitude/longitude pair in degrees, the only part the app uses.
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
