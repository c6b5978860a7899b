package com.galberio.mobile.android.tracking.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.maps.CameraUpdateFactory;
import unnamed.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Shows the package's latest activity location plus the shipper and consignee addresses as map
 * markers, then fits the camera to every marker that could be geocoded.
 */
public class PackageOnMapFragment extends SupportMapFragment {
	
	// Activity Object
	private AppBase appBase = null;
	
	// Map Object
	private GoogleMap map = null;
	
	// TrackResponse Variables
	private TrackResponse trackResponse = null;
	private TrackShipment trackShipment = null;
	private TrackPackage trackPackage = null;
	private TrackAddress shipperAddress = null;
	private TrackAddress consigneeAddress = null;
	
	private List<LatLng> markerPoints = new ArrayList<LatLng>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		// The host activity must be an AppBase or this cast throws; geocoding later uses it as the
		// Geocoder context.
		appBase = (AppBase) activity;
		super.onAttach(activity);
	}

	@Override	
	public void onViewCreated(View view, Bundle savedInstanceState) {
		map = b();
		map.a(true);
		super.onViewCreated(view, savedInstanceState);
		map.a((GoogleMap.c) null);
		Bundle arguments = getArguments();
		if (arguments != null) {
			trackResponse = (TrackResponse) arguments.getSerializable("trackResponse");
			if (trackResponse != null) {
				// Only the first shipment is mapped; an empty shipment list makes this get(0)
				// throw.
				trackShipment = (TrackShipment) trackResponse.getShipments().get(0);
				if (trackShipment != null) {
					// A single package is used as is; with several, the lead tracking package
					// stands for the shipment.
					if (trackShipment.getPackages().size() == 1) {
						trackPackage = (TrackPackage) trackShipment.getPackages().get(0);
					} else {
						trackPackage = trackShipment.getPackageForLeadTracking();
					}
					shipperAddress = trackShipment.getAddressByType("01");
					consigneeAddress = trackShipment.getAddressByType("02");
					// The geocoder lookups block on the network, so the markers are looked up off the
					// main thread; addMarkers hands each map change back to it.
					new Thread(new Runnable() {
						@Override
						public void run() {
							addMarkers();
						}
					}).start();
				}
			}
		}
	}
	
	private void addMarkers() {
		if (trackPackage != null) {
			if (trackPackage.getPackageActivity().size() > 0) {
				// The first activity entry is treated as the package's current position; with no
				// activity, no package marker is placed.
				LatLng packagePosition = geocodeAddress(trackPackage.getPackageActivity().get(0).getActivityLocation().getAddress());
				if (packagePosition != null) {
					MarkerOptions userLocMarker = new MarkerOptions();
					userLocMarker.position(packagePosition).icon(BitmapDescriptorFactory.fromResource(R.drawable.userlocmarker));
					addMarker(userLocMarker);
					markerPoints.add(packagePosition);
				}
			}
		}
		if (shipperAddress != null) {
			LatLng originPosition = geocodeAddress(shipperAddress);
			if (originPosition != null) {
				MarkerOptions originMarker = new MarkerOptions();
				originMarker.position(originPosition).icon(BitmapDescriptorFactory.fromResource(R.drawable.mapmarker));
				addMarker(originMarker);
				markerPoints.add(originPosition);
			}
		}
		if (consigneeAddress != null) {
			LatLng destinationPosition = geocodeAddress(consigneeAddress);
			if (destinationPosition != null) {
				MarkerOptions destinationMarker = new MarkerOptions();
				destinationMarker.position(destinationPosition).icon(BitmapDescriptorFactory.fromResource(R.drawable.mapmarker));
				addMarker(destinationMarker);
				markerPoints.add(destinationPosition);
			}
		}
		// Points that fail to geocode are simply left out, so the bounds may cover only one or two
		// markers, or nothing at all. The camera is fitted on the main thread, after the markers
		// posted above.
		appBase.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (markerPoints != null && markerPoints.size() > 0) {
						final View view = getView();
						if (view != null && view.getViewTreeObserver().isAlive()) {
							// Bounds can only be applied once the map view has a measured size, so
							// the camera move waits for the next layout pass, which requestLayout
							// asks for as the first one may be over by now.
							view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
							    @SuppressLint("NewApi")
								@Override
							    public void onGlobalLayout() {
									LatLngBounds.Builder builder = new LatLngBounds.Builder();
									for (LatLng marker : markerPoints) {
										builder.include(marker);
								    }
									// The listener removes itself, so the camera is fitted once and
									// not on every later layout; below API 16 only the older method
									// name exists.
									if (Build.VERSION.SDK_INT < 16) { 
									    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
									} else {
										view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
									}
									// 50 is the padding kept between the markers and the map edges.
									PackageOnMapFragment.this.map.a(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
							    }
							});
							view.requestLayout();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Adds the marker on the main thread, the only one the map may be changed on; addMarkers runs on
	 * a background thread.
	 */
	private void addMarker(final MarkerOptions marker) {
		appBase.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				map.a(marker);
			}
		});
	}


	private LatLng geocodeAddress(TrackAddress address) {
		Geocoder geocoder = new Geocoder(appBase, Locale.getDefault());
		try {
			// Postal code and country are joined with no separator, e.g. "30328" + "US" gives
			// "30328US"; only the first match is used, and null is returned when there is no match
			// or the lookup throws.
			List<Address> addresses = geocoder.getFromLocationName(address.getAddress().getPostalCode() + address.getAddress().getCountry(), 1);
			if (addresses.size() > 0) {
				return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same lookup as the TrackAddress overload, for an address already unwrapped from its
	 * TrackAddress.
	 */
	private LatLng geocodeAddress(com.galberio.mobile.webservices.common.Address address) {
		Geocoder geocoder = new Geocoder(appBase, Locale.getDefault());
		try {
			List<Address> addresses = geocoder.getFromLocationName(address.getPostalCode() + address.getCountry(), 1);
			if (addresses.size() > 0) {
				return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
