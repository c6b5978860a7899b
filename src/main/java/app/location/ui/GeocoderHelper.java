package app.location.ui;

import android.location.Geocoder;

public final class GeocoderHelper {
    public static void reverseGeocode(Geocoder geocoder, double latitude, double longitude, Geocoder.GeocodeListener listener) {
        // Asks for at most one result for the coordinates and hands it to the listener when the
        // geocoder answers.
        geocoder.getFromLocation(latitude, longitude, 1, listener);
    }
}
