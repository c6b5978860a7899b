package app.maps

import com.google.android.gms.maps.model.LatLng

/** Whether [latLng] is a resolved position: the geocoders give 0,0 when they find nothing. */
fun isValidLatLng(latLng: LatLng?): Boolean =
    latLng != null && (latLng.latitude != 0.0 || latLng.longitude != 0.0)
