/*
 * Hosts a map fragment and a location details panel on one screen. Locations and the user's
 * position arrive through LoadLocations and showCurrentLocation, are cached in fields, and are
 * forwarded to the map fragment once it exists. onViewCreated replays the cached values into a
 * newly created map, so those calls may come before or after the view is built. A marker tap gives
 * an index into the cached list, and the matching location plus the user's coordinates is bundled
 * and either loaded into the details container or passed to a change listener. Page scroll
 * callbacks resize the details container between a docked height and the map's height.
 */
package com.galberio.mobile.android.locator;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.LocationDetailsType;
import com.galberio.mobile.android.common.maps.MapDisplayFragment;
import com.galberio.mobile.android.interfaces.LocationsListener;
import com.galberio.mobile.android.interfaces.OnLocationDetailChangeListener;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.type.LocationList;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines a map view with a location details panel.
 */
public class LocatorMapDetailViewFragment extends UPSFragment implements
        LocationsListener, MapDisplayFragment.OnMarkerSelectedListener,
        LocationDetailsFragment.PageTouchListener {

    /**
     * Created in onViewCreated and null until then, which is why the forwarding methods check it
     * before calling it.
     */
    private MapDisplayFragment mapFragment = null;
    private LocationDetailsFragment detailsFragment = null;

    /**
     * Marker indices from the map refer into this list, so it must be set before a selection with
     * an index of 0 or more arrives.
     */
    private ArrayList<DropLocation> upsLocations = null;
    private LatLng currentLocation = null;
    private OnLocationDetailChangeListener locationListener = null;

    private View detailsView = null;
    private View mapView = null;

    /**
     * Set after a downward scroll shrinks the panel; while set, onConfigurationChanged skips its
     * full-size reset.
     */
    private boolean visibleAsThumbnail = false;
    /**
     * Given in dp and converted with Utils.dpToPx before it is compared with measured pixel
     * heights.
     */
    private int DOCK_HEIGHT = 95;

    /**
     * Scroll offset that onPageActionFired(int) compares the new offset against to tell the scroll
     * direction.
     */
    int prevLocation = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.locator_detail_layout, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Without this check a recreated view would load a second map fragment into the same
        // container.
        if (mapFragment == null) {

            mapFragment = new MapDisplayFragment();
            mapFragment.setMarkerListener(this);

            // Replays values that arrived before the map fragment existed.
            if (currentLocation != null) {
                mapFragment.showCurrentLocation(currentLocation);
            }

            if (upsLocations != null) {
                mapFragment.LoadLocations(upsLocations);
            }

            callingActivity.loadFragment(mapFragment, R.id.map_view, false,
                    false);
        }

        // These views are what the resize logic measures and changes.
        detailsView = getView().findViewById(R.id.layoutDetails);
        mapView = getView().findViewById(R.id.map_view);

        setHasOptionsMenu(false);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        callingActivity.setCurrentFragment(this);
        super.onResume();
    }

    @Override
    public void LoadLocations(ArrayList<DropLocation> locations) {
        this.upsLocations = locations;

        if (mapFragment != null) {
            mapFragment.LoadLocations(locations);
        }
    }

    @Override
    public void showCurrentLocation(LatLng location) {
        this.currentLocation = location;

        if (mapFragment != null) {
            mapFragment.showCurrentLocation(location);
        }
    }

    @Override
    public void onMarkerSelected(Bundle data) {

        if (data != null) {
            // A missing key yields -1, which the next check treats as no selection.
            int selectedIndex = data.getInt("LOCATION", -1);

            if (selectedIndex >= 0) {
                DropLocation selectedLocation = upsLocations.get(selectedIndex);

                // Absent coordinates default to 0 and are passed on unchanged.
                double lat = data.getDouble("CURRENT_LATITUDE", 0);
                double lng = data.getDouble("CURRENT_LONGITUDE", 0);

                Bundle detailData = new Bundle();
                detailData.putSerializable("LOCATION", selectedLocation);
                detailData.putDouble("CURRENT_LATITUDE", lat);
                detailData.putDouble("CURRENT_LONGITUDE", lng);
                detailData.putSerializable("FROM_LOCATION_TYPE",
                        LocationDetailsType.FROM_LOCATIONS);

                //If details view isn't created yet, set it up
                if (detailsFragment == null) {
                    setupDetailsView(detailData);
                }
                //Otherwise trigger listener with new details
                else {
                    locationListener.onLocationChanged(detailData);
                }
            }
        }
    }

    private void setupDetailsView(Bundle data) {
        CompleteLocationDetails completeDetails = new CompleteLocationDetails();
        completeDetails.setArguments(data);

        callingActivity.loadFragment(completeDetails, R.id.layoutDetails,
                false, true);

        // The container is made visible only after the details fragment has been loaded into it.
        detailsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        callingActivity.popStack();
    }

    private void animateShowDetails() {
    }

    private void animateHideDetails() {
    }

    @Override
    public void onPageActionFired(boolean pageOnScreen) {
    }

    @Override
    public void onPageActionFired() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //Ensure that details view is set to MATCH_PARENT after changing config
        if (detailsFragment != null && !visibleAsThumbnail) {
            // Waits 300 ms so the layout after the change has settled; MATCH_PARENT with
            // Gravity.FILL makes the panel cover the whole frame again.
            detailsView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT);

                    params.gravity = Gravity.FILL;

                    detailsView.setLayoutParams(params);
                }
            }, 300);
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPageActionFired(int currentLocation) {
        boolean scrollDown = false;

        // Only a strictly larger offset counts as scrolling down; an equal offset takes the upward
        // branch.
        if (currentLocation > prevLocation) {
            scrollDown = true;
        }

        if (scrollDown) {
            // Shrinks only while the panel is at least the dock height; with DOCK_HEIGHT 95 dp and
            // a density of 2, it must measure at least 190 px.
            if (detailsView.getMeasuredHeight() >= Utils.dpToPx(
                    callingActivity, DOCK_HEIGHT)) {

                setDetailLocation(currentLocation);
                visibleAsThumbnail = true;
            }
        } else {
            // Grows only while the panel is no taller than the map view.
            if (detailsView.getMeasuredHeight() <= mapView
                    .getMeasuredHeight()) {

                setDetailLocation(currentLocation);
                visibleAsThumbnail = false;
            }
        }
    }

    private void setDetailLocation(int currentLocation) {
        // The new height is the measured height minus the offset, anchored to the bottom; a 600 px
        // panel with offset 40 becomes 560 px, and a negative offset makes it taller.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, detailsView.getMeasuredHeight()
                - currentLocation, Gravity.BOTTOM);

        detailsView.setLayoutParams(params);
    }

    @Override
    public void onDetach() {
        // Clears the activity's reference so it does not keep pointing at a detached fragment.
        callingActivity.setCurrentFragment(null);
        super.onDetach();
    }

    /**
     * Does nothing here; only the DropLocation overload updates the map.
     */
    @Override
    public void LoadLocations(List<LocationList> locations) {
    }
}
