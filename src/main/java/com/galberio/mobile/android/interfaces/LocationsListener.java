/*
 * Receives locator results for display through two overloads for different location list types,
 * plus the device's current coordinates; LocatorMainFragment drives its map fragment through this
 * interface.
 */
package com.galberio.mobile.android.interfaces;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.webservices.DCO.type.LocationList;

import java.util.ArrayList;
import java.util.List;

public interface LocationsListener {
	public void LoadLocations(ArrayList<DropLocation> locations);
	public void LoadLocations(List<LocationList> locations);
	public void showCurrentLocation(LatLng currentLocation);
}
