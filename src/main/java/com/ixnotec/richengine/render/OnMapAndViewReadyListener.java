package com.ixnotec.richengine.render;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * Calls back once both the map is ready and its view has been laid out, so that the camera can be
 * fitted to the view's size.
 */
class OnMapAndViewReadyListener implements ViewTreeObserver.OnGlobalLayoutListener, OnMapReadyCallback {

    interface OnGlobalLayoutAndMapReadyListener {
        void onMapReady(GoogleMap googleMap);
    }

    private final SupportMapFragment mapFragment;
    private final View mapView;
    private final OnGlobalLayoutAndMapReadyListener callback;
    private boolean isViewReady;
    private boolean isMapReady;
    private GoogleMap googleMap;

    OnMapAndViewReadyListener(SupportMapFragment mapFragment, OnGlobalLayoutAndMapReadyListener callback) {
        this.mapFragment = mapFragment;
        this.mapView = mapFragment.getView();
        this.callback = callback;
        if (mapView == null || mapView.getWidth() == 0 || mapView.getHeight() == 0) {
            if (mapView != null) {
                mapView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        } else {
            isViewReady = true;
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        isMapReady = true;
        fireIfReady();
    }

    @Override
    public void onGlobalLayout() {
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        isViewReady = true;
        fireIfReady();
    }

    private void fireIfReady() {
        if (isViewReady && isMapReady) {
            callback.onMapReady(googleMap);
        }
    }
}
