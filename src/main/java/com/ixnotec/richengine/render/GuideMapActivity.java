/*
 * Shows a Google map with one titled marker for each location passed in the launching intent, and
 * moves the camera to fit them all. onCreate finishes at once when the intent lacks the locations
 * extra. Otherwise it waits, through OnMapAndViewReadyListener, until the map is ready. It then
 * reads the parcelable list, adds the markers and builds a bounds box from every point.
 */
package com.ixnotec.richengine.render;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.store.nodestore.controls.GMapProps;

import java.util.ArrayList;

public class GuideMapActivity extends AppCompatActivity {
    // Unique tag for the intent
    public static final String GUIDE_MAP_ACTION = "com.ixnotec.guide.render.GuideMapActivity.GUIDE_MAP_INTENT_FILTER";
    // Screen padding
    private static final int PADDING = 15;
    // Bounding box width and height
    private static final int BOUND_BOX_WIDTH = 200, BOUND_BOX_HEIGHT = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_map);
        // The extra name checked here must match the one read in onMapReady, or the activity
        // closes for every launch.
        if (getIntent() == null || !getIntent().hasExtra("com.ixnotec.guide.render.widgets.GuideMapView.MAP_LOCATIONS")) {
            finish();
            return;
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // All marker and camera work happens in this callback, after the map fragment reports the
        // map ready.
        new OnMapAndViewReadyListener(mapFragment, new OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener() {
            @Override
            public void onMapReady(GoogleMap googleMap) {

                LatLngBounds.Builder builder = LatLngBounds.builder();
                ArrayList<GMapProps.MapLocation> locations = getIntent().getParcelableArrayListExtra("com.ixnotec.guide.render.widgets.GuideMapView.MAP_LOCATIONS");
                // An empty list leaves the bounds builder with no points, so the camera is not moved.
                for (GMapProps.MapLocation location : locations) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    googleMap.addMarker(new MarkerOptions().position(latLng).title(location.getName()));
                    builder.include(latLng);
                }
                // This check must stay after the loop and before build(), which throws
                // IllegalStateException when no point was included.
                if (locations.isEmpty()) {
                    return;
                }
                LatLngBounds bounds = builder.build();
                // Fits the bounds into a 200 by 200 pixel box with 15 pixels of padding.
                googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(bounds, BOUND_BOX_WIDTH, BOUND_BOX_HEIGHT, PADDING));
            }
        });
    }
}
