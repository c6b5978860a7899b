/*
 * Shows a Google map with a marker for the user's position and one marker per entry from either a
 * drop-location list or a location list, and reports which entry the user picked. Callers pass
 * data through showDropLocations or showLocationList, which set listMode and schedule a delayed
 * redraw. The redraw clears the map, adds markers whose snippet holds the list index, and fits the
 * camera around them. Clicking an info window parses that index and hands it, with coordinates, to
 * the SelectionListener. Camera pans of more than a mile that are neither zooms nor marker taps go
 * to the LocationChangeListener once the first fit animation has finished.
 */
package com.galberio.mobile.android.common.maps;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.locator.type.DropLocation;
import com.galberio.mobile.webservices.DCO.type.LocationList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AddressFormatter;
import com.galberio.mobile.android.util.Utils;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import unnamed.HoursUtil;
import com.google.android.gms.maps.model.Marker;

public class MapDisplayFragment extends
        SupportMapFragment implements GoogleMap.InfoWindowAdapter,
        GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraChangeListener {

    /**
     * The user's position; drawn as its own marker outside single-location mode, and overwritten
     * during the redraw with the first drop location's coordinates in single-location mode.
     */
    private LatLng currentLocation = null;
    private ArrayList<DropLocation> dropLocations = null;
    private List<LocationList> locationList = null;
    private GoogleMap map = null;
    private AppBase activity = null;
    /**
     * Stays -1 until an info window with a numeric snippet is clicked; it then indexes whichever
     * list listMode points at.
     */
    private int selectedIndex = -1;
    // 0 = drop location; 1 = location list
    private int listMode = 0;
    /**
     * When set, the user marker is not drawn, the delete and refresh menu items are removed, and
     * the camera centers on the first drop location instead of fitting all markers.
     */
    public boolean singleLocationMode = false;
    private Menu optionsMenu = null;
    public boolean refreshPending = false;
    public boolean trackCamera = false;
    public boolean cameraAnimationEnabled = true;
    /**
     * Set only when the zoomToBounds animation finishes; camera tracking stays off until then.
     */
    public boolean animationFinished = false;
    /**
     * Set in onMarkerClick and cleared on the next camera change, so the camera move caused by a
     * marker tap is not reported as a pan.
     */
    public boolean markerTapped = false;
    /**
     * Starts at -1, a zoom the map never reports, so the first camera change always counts as a
     * zoom change.
     */
    private float lastZoom = -1f;
    private boolean zoomChanged = false;
    private TouchListener touchListener;
    private SelectionListener selectionListener = null;
    /**
     * Null until the first redraw and reset in onAttach, so zoomToBounds does nothing until
     * markers are rebuilt.
     */
    private LatLngBounds.Builder boundsBuilder = null;
    private boolean resumed = false;
    /**
     * Null until the first camera change, so that change is never treated as a pan.
     */
    private LatLng lastCenter = null;
    private LocationChangeListener locationChangeListener = null;

    public interface SelectionListener {
        void onSelected(Bundle results);
    }

    public void setSelectionListener(SelectionListener l) {
        selectionListener = l;
    }

    public interface LocationChangeListener{
        void onLocationChanged(LatLng newLocation);
    }

    public void setLocationChangeListener(LocationChangeListener listener){
        locationChangeListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (AppBase) activity;
        boundsBuilder = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment keeps its fields, including the loaded lists and flags, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // A transparent overlay covering the whole map view; it only observes touches for the
        // TouchListener and passes them on to the map.
        TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) v).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    public void onViewCreated(final View root, final Bundle savedInstanceState) {

        super.onViewCreated(root, savedInstanceState);
        initMap();
        // Needed for onPrepareOptionsMenu to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        if (singleLocationMode) {
            optionsMenu = menu;

            MenuItem delete = optionsMenu.findItem(R.id.menu_delete);
            MenuItem refresh = optionsMenu.findItem(R.id.menu_refresh);
            if (delete != null) {
                delete.setVisible(false);
                optionsMenu.removeItem(R.id.menu_delete);
            }

            if (refresh != null) {
                refresh.setVisible(false);
                optionsMenu.removeItem(R.id.menu_refresh);
            }
        }

        super.onPrepareOptionsMenu(optionsMenu);
    }

    private void initMap() {

        try {
            // The listeners are wired only when the map arrives; until then map is null and the
            // methods that check it skip their work.
            getMapAsync(googleMap -> {
                map = googleMap;
                map.setInfoWindowAdapter(this);
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(true);
                map.setOnCameraChangeListener(this);
                map.setOnMarkerClickListener(this);
                map.setOnInfoWindowClickListener(this);
                try {
                    // Thrown when location permission is missing; the map then simply lacks the
                    // my-location layer.
                    map.setMyLocationEnabled(true);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(singleLocationMode){
        	refreshPending = false;
        }
    }

    private void moveCamera(LatLng location) {

        try {
            if (location != null && map != null) {
                // Zoom level 13 shows roughly a city-sized area around the point.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 13.0F));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleMarkerUpdate() {

        if (map == null) {
            initMap();
        }

        // Posted 500 ms later on the calling thread's Looper. If the map is still null when the
        // runnable runs, nothing is drawn and no retry is scheduled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (map != null) {
                    // Removes the previous markers so switching lists or refreshing does not stack
                    // them.
                    map.clear();
                    moveCamera(currentLocation);
                    // A fresh builder each redraw makes the bounds cover only the markers drawn
                    // now.
                    boundsBuilder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
                    if (!singleLocationMode && currentLocation != null) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        String snippet = reverseGeocode();
                        markerOptions.position(currentLocation)
                                .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.userlocmarker))
                                .visible(true)
                                .title(snippet)
                                .snippet(currentLocation.toString());
                        map.addMarker(markerOptions);
                        // Including the user marker makes the fitted view show the user together
                        // with the locations.
                        boundsBuilder.include(markerOptions.getPosition());
                    }

                    switch (listMode) {
                    case 0:
                        if (dropLocations != null && dropLocations.size() > 0) {
                            for (int i = 0; i < dropLocations.size(); i++) {
                                DropLocation loc = dropLocations.get(i);
                                MarkerOptions mo = new MarkerOptions();
                                mo.position(new LatLng(Double
                                        .valueOf(loc.getGeocode().getLatitude()),
                                        Double.valueOf(loc.getGeocode().getLongitude())))
                                        .title(buildLocationSnippet(loc))
                                        .snippet(Integer.toString(i))
                                        .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.mapmarker));
                                    map.addMarker(mo);
                                    boundsBuilder.include(mo.getPosition());
                            }
                        }
                        break;

                    case 1:
                        if (locationList != null && locationList.size() > 0) {
                            for (int i = 0; i < locationList.size(); i++) {
                                LocationList loc = locationList.get(i);
                                MarkerOptions mo = new MarkerOptions();
                                mo.position(new LatLng(Double.valueOf(loc
                                        .getLatitude()), Double.valueOf(loc
                                        .getLongitude())))
                                        .title(buildLocationListSnippet(loc))
                                        .snippet(Integer.toString(i))
                                        .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.mapmarker));
                                    map.addMarker(mo);
                                    boundsBuilder.include(mo.getPosition());
                            }
                        }
                        break;
                    }

                    try {
                        // Uses get(0), so an empty list throws here and the catch below skips the
                        // camera move.
                        if (singleLocationMode && dropLocations != null) {
                            currentLocation = new LatLng(Double.valueOf(dropLocations.get(0).getGeocode().getLatitude()),
                            		Double.valueOf(dropLocations.get(0).getGeocode().getLongitude()));
                            moveCamera(currentLocation);
                        } else {
                        	// zoomToBounds runs a further 300 ms later, about 800 ms after the
                        	// redraw was scheduled.
                        	new Handler().postDelayed(new Runnable() {
    							@Override
    							public void run() {
    								zoomToBounds();								
    							}
                        	}, 300);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }, 500);

    }

    @SuppressWarnings("deprecation")
	public void zoomToBounds(){
		if (boundsBuilder != null) {
			LatLngBounds bounds;
			try {
				bounds = boundsBuilder.build();
			} catch (IllegalStateException e) {
				// No points were included, so there is nothing to zoom to.
				return;
			}
			// Fits all included points with 50 pixels of padding on each side.
			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 50);

			// onCameraChange clears this flag after the first tracked pan, so later redraws keep
			// the user's view instead of refitting, unless a caller sets it back.
			if(cameraAnimationEnabled){
				map.animateCamera(cu, new GoogleMap.CancelableCallback() {

					@Override
					public void onCancel() {
					}

					@Override
					public void onFinish() {
						// Enables tracking in onCameraChange; a cancelled animation leaves it
						// false.
						animationFinished = true;
					}
				});
			}
		}
	}

    @Override
    public View getInfoContents(Marker marker) {
        // The marker title holds HTML built by the snippet builders, so it is rendered through
        // Html.fromHtml to keep the bold name and line breaks.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View markerView = inflater.inflate(R.layout.map_overlay,
                null);

        TextView textView = (TextView) markerView.findViewById(R.id.txtTitle);
        textView.setText(Html.fromHtml(marker.getTitle()));
        return markerView;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the map draw its default window frame and put getInfoContents
        // inside it.
        return null;
    }

    public void clearMap() {
        if (map != null) {
            map.clear();
        }
    }

    private String buildLocationSnippet(DropLocation loc) {

        // Trims, strips every hyphen, then trims again, e.g. " - Store - " becomes "- Store -",
        // then " Store ", then "Store".
        String locName = loc.getAddressKeyFormat().getConsigneeName().trim()
                .replace("-", "").trim(); // facility name
        // Newlines become <br/> because the title is later parsed as HTML, where plain newlines
        // would collapse.
        String locAddress = Utils.formatAddress(AddressFormatter.toAddress(loc.getAddressKeyFormat()),
                true, activity).replace("\n", "<br/>");

        ArrayList<String> fields = new ArrayList<String>();

        if (!Utils.isNullOrEmpty(locName)) {
            fields.add("<b>" + locName + "</b>");
        }
        String fullAddress = AddressFormatter.formatLocationType(loc);
        if (!Utils.isNullOrEmpty(fullAddress)) {
            fields.add(fullAddress);
        }

        if (HoursUtil.isParcelLocker(loc)) {
            fields.add(getString(R.string.parcel_locker_caps));
        }

        if (!Utils.isNullOrEmpty(locAddress)) {
            fields.add(locAddress);
        }

        if (loc.getDistance() != null && loc.getDistance().getUnitOfMeasurement() != null) {
            if (!Utils.isNullOrEmpty(loc.getDistance().getValue())
                    && !Utils.isNullOrEmpty(loc.getDistance().getUnitOfMeasurement().getCode())) {
                fields.add(loc.getDistance().getValue() + " "
                        + loc.getDistance().getUnitOfMeasurement().getCode());
            }
        }

        // Joins the non-empty fields with <br/> and no leading separator, e.g. name and address
        // give "<b>Store</b><br/>1 Main St<br/>Town".
        StringBuffer snippet = new StringBuffer();
        for (int i = 0; i < fields.size(); i++) {
            snippet.append(i > 0 ? "<br/>" : "");
            snippet.append(fields.get(i));
        }
        return snippet.toString();
    }

    private String buildLocationListSnippet(LocationList loc) {
        // Same cleanup as in buildLocationSnippet; this list type has no location type or distance
        // line.
        String locName = loc.getName().trim().replace("-", "").trim(); // facility
                                                                       // name
        String locAddress = Utils.formatAddress(loc.getAddress(), true, activity)
                .replace("\n", "<br/>");
        loc.getStoreContactInformation().getPhone().getNumber();

        ArrayList<String> fields = new ArrayList<String>();

        if (!Utils.isNullOrEmpty(locName)) {
            fields.add("<b>" + locName + "</b>");
        }

        // The locker label goes between the name and the address, as in buildLocationSnippet.
        if (loc.isUpsLockerIndicator()) {
            fields.add(getString(R.string.parcel_locker_caps));
        }

        if (!Utils.isNullOrEmpty(locAddress)) {
            fields.add(locAddress);
        }
        StringBuffer snippet = new StringBuffer();
        for (int i = 0; i < fields.size(); i++) {
            snippet.append(i > 0 ? "<br/>" : "");
            snippet.append(fields.get(i));
        }
        return snippet.toString();
    }

    @SuppressWarnings("deprecation")
	@Override
    public boolean onMarkerClick(Marker marker) {
        markerTapped = true;
        // Returning false keeps the map's default tap handling, which centers on the marker and
        // opens its info window.
        return false;
    }

    /**
     * Reports a selection only after onInfoWindowClick(Marker) has parsed a marker index. In single-location mode
     * the coordinates come from the first drop location, so dropLocations must be non-empty there.
     * Otherwise the current location is sent only when it is known.
     */
    private void notifySelection() {

        if (selectedIndex >= 0) {
        	Bundle results = new Bundle();

        	if(singleLocationMode){
        		results.putDouble("CURRENT_LATITUDE",Double.parseDouble(dropLocations.get(0).getGeocode().getLatitude()));
        		results.putDouble("CURRENT_LONGITUDE", Double.parseDouble(dropLocations.get(0).getGeocode().getLongitude()));
        	}else if(currentLocation != null){
        		results.putDouble("CURRENT_LATITUDE",currentLocation.latitude);
        		results.putDouble("CURRENT_LONGITUDE", currentLocation.longitude);
        	}
            // The index is always sent; the coordinate keys are absent when neither branch above
            // applies.
            results.putInt("LOCATION", selectedIndex);

            if (selectionListener != null) {
                selectionListener.onSelected(results);
            }
        }
    }

    public void showDropLocations(ArrayList<DropLocation> dropLocationList) {
        // Callers pick the list through these two methods; the redraw reads listMode to decide
        // which list becomes markers.
        listMode = 0;
        dropLocations = dropLocationList;
        scheduleMarkerUpdate();
    }

    public void showLocationList(List<LocationList> loclist) {
        listMode = 1;
        locationList = loclist;
        scheduleMarkerUpdate();
    }

    private String reverseGeocode() {
        Geocoder gcd = new Geocoder(activity, Locale.getDefault());
        List<Address> addresses;
        try {
            // Asks for at most one result; the title becomes e.g. "Town 12345 Country", with the
            // locality left out when it is null.
            addresses = gcd.getFromLocation(currentLocation.latitude,
                    currentLocation.longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);

                String locName = address.getLocality() != null ? address
                        .getLocality() : "";
                return (locName + " " + address.getPostalCode() + " " + address
                        .getCountryName()).trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On no result or any failure the user marker gets an empty title.
        return "";
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

        String snippet = marker.getSnippet();
        try {
            // The user marker's snippet is LatLng text, not a number, so parsing throws and no
            // selection is reported for it.
            selectedIndex = Integer.parseInt(snippet);
            notifySelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface TouchListener {
        void onTouch();
    }

    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Only press and release are reported, not moves, so the listener runs twice per tap.
            if (touchListener != null) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.onTouch();
                    break;
                case MotionEvent.ACTION_UP:
                    touchListener.onTouch();
                    break;
                }
            }

            // Passing the event on through super keeps map gestures working beneath the overlay.
            return super.dispatchTouchEvent(event);
        }
    }

    public void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    @Override
    public void onCameraChange(CameraPosition pos) {
        // Motion is measured from the map's current target; lastCenter is updated on every change,
        // so each call compares with the previous callback, not with a fixed origin.
        CameraPosition cpos = map.getCameraPosition();
        boolean motionChanged = false;
        if (lastCenter != null) {
            LatLng currentNewPosition = cpos.target;
            double distance = distanceMiles(lastCenter.latitude, lastCenter.longitude,
                    currentNewPosition.latitude, currentNewPosition.longitude);
            // One mile is about 0.0145 degrees of latitude, so small drifts are not reported as
            // pans.
            if (distance > 1d) {
                motionChanged = true;
            }
        }
        lastCenter = cpos.target;

        // Exact float comparison; any zoom step, however small, counts as a zoom change and blocks
        // reporting for this callback.
        if (lastZoom == pos.zoom) {
            zoomChanged = false;
        } else {
            zoomChanged = true;
        }
        lastZoom = pos.zoom;

        // Reports only user-style pans: tracking requested, first fit finished, no marker tap, no
        // zoom, and more than a mile moved. Camera animation is then turned off so later redraws
        // do not move the camera away from where the user panned.
        if (trackCamera && animationFinished && !markerTapped
                && !zoomChanged && motionChanged) {
            cameraAnimationEnabled = false;
            locationChangeListener.onLocationChanged(cpos.target);
        }

        zoomChanged = false;

        // Cleared after one callback, so only the camera move right after a tap is ignored.
        if (markerTapped) {
            markerTapped = false;
        }

    }

    // Haversine distance between two coordinates, in miles
    private double distanceMiles(double lat1, double lng1, double lat2,
            double lng2) {

        // Mean Earth radius in miles, so the result is in miles.
        double earthRadius = 3958.75;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.sin(dLng / 2) * Math.sin(dLng / 2)
                * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        // Example: a 1 degree latitude difference gives dLat of about 0.017453 rad, a of about
        // 7.615e-5 and c of about 0.017453, so dist is about 69.09 miles.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double dist = earthRadius * c;

        return dist;
    }

}
