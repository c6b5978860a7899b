/*
 * Shows the user's position and the drop locations in LocationTabView.dropLocations as markers on
 * a Google map, then centers and zooms the map so that all markers fit. MapItemizedOverlay handles
 * taps on drop-location markers. It opens a balloon whose size is worked out here from the screen,
 * and it records the balloon state in this class's public static fields. The back key, the dismiss
 * button and the lifecycle callbacks read those fields to close or redraw the balloon. The
 * balloon's info button starts LocationDetails, and coming back from it closes the balloon and
 * restores the saved center and zoom.
 */
package com.galberio.mobile.android.locator;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import com.actionbarsherlock.app.ActionBar;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.MapBase;
import com.galberio.mobile.android.customControls.LocationBalloon;
import com.galberio.mobile.android.util.AlertListener;

import java.util.ArrayList;
import java.util.List;

/**
 * MapDisplay
 * 
 * View class to display the user location and the found drop locations on a native Map View, using the Google API
 * 
 * Inherits from MapBase
 * 
 */

public class MapDisplay extends MapBase {

	MapController mapController;

	MapItemizedOverlay itemizedOverlay;

	List<Overlay> mapOverlays;

	Drawable userLocMarker;

	Drawable dropLocMarker;

	LocationBalloon locationBalloon;

	LinearLayout linearLayout;

	/**
	 * Raw latitude text from the launching intent's "currLat" extra; it is passed on unchanged to
	 * LocationDetails.
	 */
	String userLocLatStr;

	String userLocLongStr;

	/**
	 * Screen size in pixels, read once in initializeView; it is used for balloon sizing and again
	 * by getZoomLevel.
	 */
	int screenWidth;

	int screenHeight;

	/**
	 * Balloon pixel size, set by calcBalloonDimensions and handed to the overlay.
	 */
	int balloonWidth;

	int balloonHeight;

	/**
	 * Static state shared with MapItemizedOverlay: set true by onTap, cleared by dismissBalloon,
	 * endActivity or a balloon failure. Being static, it outlives this activity instance.
	 */
	public static boolean balloonIsDisplayed = false;

	/**
	 * Set just before LocationDetails starts, so that onResume knows to close the balloon on
	 * return.
	 */
	public static boolean calledLocationDetails = false;

	/**
	 * The tapped marker's point and the point 1300 microdegrees north of it, stored so onResume
	 * can redraw the same balloon.
	 */
	public static GeoPoint offsetGeoPoint = null;

	public static GeoPoint thisGeoPoint = null;

	/**
	 * Center and zoom that dismissBalloon restores; written by recenterMapAndSetZoom and
	 * overwritten by onTap with the map's view at tap time.
	 */
	public static GeoPoint saveGeoPoint = null;

	public static int saveZoom = 0;

	/**
	 * Index into LocationTabView.dropLocations for the tapped marker, which is the overlay index
	 * minus one.
	 */
	public static int dropLocationClicked;

	ZoomControls mZoom;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapview);

		// Must run first, because recenterMapAndSetZoom reads the overlay items built here.
		initializeView();

		recenterMapAndSetZoom();

		mapView.invalidate();

	}

	private void initializeView() {

		ActionBar ab = getSupportActionBar();
		ab.setTitle(R.string.location_icon_label);
		ab.setHomeButtonEnabled(true);
		ab.setDisplayShowTitleEnabled(true);

		setupMapView();
		// Kept for recenterMapAndSetZoom and dismissBalloon.
		mapController = mapView.getController();

		// get the height and width of the screen, so that the balloon can be built to scale
		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		screenHeight = d.getHeight();
		screenWidth = d.getWidth();

		// inflate the balloon layout
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated once here; the overlay reuses this same view for every tap.
		locationBalloon = (LocationBalloon) layoutInflater.inflate(R.layout.locationballoon, null);

		// Must run before the layout params and the overlay constructor, since both read
		// balloonWidth and balloonHeight.
		calcBalloonDimensions(screenHeight, screenWidth);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(balloonWidth, balloonHeight);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		locationBalloon.setLayoutParams(layoutParams);

		Intent mapIntent = getIntent();
		userLocLatStr = mapIntent.getStringExtra("currLat");
		userLocLongStr = mapIntent.getStringExtra("currLong");

		// Missing or blank extras convert to 0, which puts the user marker at 0,0.
		int currLatInt = convertLatLngStringToInt(userLocLatStr);
		int currLongInt = convertLatLngStringToInt(userLocLongStr);

		mapOverlays = mapView.getOverlays();

		dropLocMarker = this.getResources().getDrawable(R.drawable.mapmarker);

		// The user item is added before any drop location, so it is always overlay index 0, which
		// onTap ignores.
		itemizedOverlay = new MapItemizedOverlay(dropLocMarker, locationBalloon, mapView, this, balloonWidth, balloonHeight);

		GeoPoint point = new GeoPoint(currLatInt, currLongInt);

		OverlayItem overlayitem = new OverlayItem(point, "", "");

		// size the marker to match the icon drawable sample size
		userLocMarker = this.getResources().getDrawable(R.drawable.userlocmarker);
		int markerHeight = userLocMarker.getIntrinsicHeight();
		int markerWidth = userLocMarker.getIntrinsicWidth();
		// Anchors the bottom center of the image on the point: a 20x30 drawable gets bounds (-10,
		// -30, 10, 0).
		userLocMarker.setBounds(0 - (int) (((double) markerWidth) * 0.5), 0 - markerHeight, (int) (((double) markerWidth) * 0.5) + 0, 0);

		overlayitem.setMarker(userLocMarker);

		itemizedOverlay.addOverlay(overlayitem);

		List<DropLocation> currDropLocations = LocationTabView.dropLocations;

		// A null list is treated as empty, which leads to the no-locations alert below.
		if (currDropLocations == null)
			currDropLocations = new ArrayList<DropLocation>();

		int totalLocsFound = currDropLocations.size();

		if (totalLocsFound > 0) {

			OverlayItem[] overlayitems = new OverlayItem[totalLocsFound];

			for (int i = 0; i < totalLocsFound; i++) {

				String tmpLatitude = currDropLocations.get(i).getGeoCodeLat();
				String tmpLongitude = currDropLocations.get(i).getGeoCodeLng();

				// Locations with an empty coordinate string get no marker.
				if (tmpLatitude.length() > 0 && tmpLongitude.length() > 0) {

					currLatInt = convertLatLngStringToInt(tmpLatitude);
					currLongInt = convertLatLngStringToInt(tmpLongitude);

					String locationName = currDropLocations.get(i).getConsigneeName();
					String locationAddress = currDropLocations.get(i).getAddress();

					GeoPoint locPoint = new GeoPoint(currLatInt, currLongInt);
					overlayitems[i] = new OverlayItem(locPoint, locationName, locationAddress);
					itemizedOverlay.addOverlay(overlayitems[i]);

				} // endif we have latitude and longitude

			} // end of looping through results

		} // end if any results were found

		else
			new AlertDialog.Builder(this).setMessage(getString(R.string.no_locations_found_alert)).setNeutralButton(getString(R.string.close_button_text), new AlertListener()).show();

		// The overlay goes onto the map only after all its items are added.
		mapOverlays.add(itemizedOverlay);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Parses decimal degrees and scales them to the microdegrees GeoPoint expects, truncating
	 * toward zero: "40.7128" gives 40712800. Null or blank input returns 0. Unparsable text shows
	 * an error alert and also returns 0.
	 */
	private int convertLatLngStringToInt(String strLatLng) {

		int tmpInt = 0; // return int

		if (strLatLng != null && !strLatLng.trim().equals("")) {

			// convert the string lat. or long. to an int
			Double tmpDouble;
			try {
				tmpDouble = Double.parseDouble(strLatLng);
				tmpInt = (int) (tmpDouble * 1000000);

			} catch (Throwable t) {
				new AlertDialog.Builder(this).setMessage(getString(R.string.location_feature_error)).setNeutralButton(getString(R.string.close_button_text), new AlertListener()).show();
			}
		} // end if valid parameter (String)

		return tmpInt;

	} // end convertLatLngStringToInt()

	/**
	 * Uses the shorter screen side so the balloon fits in either orientation: for 480x800 the
	 * shorter side is 480, giving height 254 (480 * 0.53) and width 360.
	 */
	private void calcBalloonDimensions(int height, int width) {

		int smallerValue = height;
		if (width < height)
			smallerValue = width;

		balloonHeight = (int) (((double) smallerValue) * 0.53);
		balloonWidth = (int) (((double) smallerValue) * 0.75);
	}

	/**
	 * Takes the bounding box of all overlay items, including the user marker, and centers on its
	 * midpoint. It picks the zoom from the box's longer half-span and saves the result as the
	 * restore target for dismissBalloon.
	 */
	private void recenterMapAndSetZoom() {

		// variables used to find extreme map boundaries
		// m=middle
		int northernMostPoint = 0;
		int southernMostPoint = 0;
		int easternMostPoint = 0;
		int westernMostPoint = 0;
		int halfDistanceN2S = 0;
		int halfDistanceE2W = 0;

		int mLatitude = 0;
		int mLongitude = 0;

		for (int i = 0; i < itemizedOverlay.size(); i++) {

			GeoPoint tmpGeoPoint = (itemizedOverlay.getItem(i)).getPoint();
			mLatitude = tmpGeoPoint.getLatitudeE6();
			mLongitude = tmpGeoPoint.getLongitudeE6();

			// Zero doubles as the "no value yet" marker, so a coordinate of exactly 0 is replaced
			// by the next item's value.
			if (northernMostPoint == 0 || northernMostPoint < mLatitude)
				northernMostPoint = mLatitude;
			if (southernMostPoint == 0 || southernMostPoint > mLatitude)
				southernMostPoint = mLatitude;
			if (easternMostPoint == 0 || easternMostPoint < mLongitude)
				easternMostPoint = mLongitude;
			if (westernMostPoint == 0 || westernMostPoint > mLongitude)
				westernMostPoint = mLongitude;

		} // end for-loop

		if (northernMostPoint != southernMostPoint) {
			// Example: north 40800000 and south 40700000 give a half-span of 50000 and a center
			// latitude of 40750000.
			halfDistanceN2S = Math.abs((northernMostPoint - southernMostPoint) / 2);
			mLatitude = southernMostPoint + halfDistanceN2S;
		} else
			mLatitude = northernMostPoint;

		if (easternMostPoint != westernMostPoint) {
			// West minus east is negative for boxes not crossing the antimeridian, so abs is
			// needed before adding to west.
			halfDistanceE2W = Math.abs((westernMostPoint - easternMostPoint) / 2);
			mLongitude = westernMostPoint + halfDistanceE2W;
		} else
			mLongitude = westernMostPoint;

		GeoPoint tmpGeoPoint = new GeoPoint(mLatitude, mLongitude);

		int zoomLevel; // to be set to maximum value that still allows all points to be visible

		// A single point, or all points identical, falls back to a fixed zoom of 14.
		if (halfDistanceN2S == 0 && halfDistanceE2W == 0)
			zoomLevel = 14;

		else if (halfDistanceN2S > halfDistanceE2W)
			zoomLevel = getZoomLevel(((double) northernMostPoint) / 1000000, ((double) southernMostPoint) / 1000000, ((double) (mLongitude + halfDistanceN2S)) / 1000000, ((double) (mLongitude - halfDistanceN2S)) / 1000000);

		else
			zoomLevel = getZoomLevel(((double) (mLatitude + halfDistanceE2W)) / 1000000, ((double) (mLatitude - halfDistanceE2W)) / 1000000, ((double) easternMostPoint) / 1000000, ((double) westernMostPoint) / 1000000);

		// zoomLevel may be 0 when getZoomLevel's result is NaN.
		mapController.setZoom(zoomLevel);

		mapController.setCenter(tmpGeoPoint);

		saveZoom = zoomLevel;
		saveGeoPoint = tmpGeoPoint;

	}

	/**
	 * Takes the great-circle distance in miles between the box's south-west and north-east
	 * corners, using the spherical law of cosines. The zoom is floor(8 - log2(1.6446 * distance /
	 * (screenSize * sqrt 2))). Example: portrait width 480 gives screenSize 408 and a diagonal of
	 * about 577. A 10-mile span gives 16.446 / 577 ≈ 0.0285, so log2 ≈ -5.13 and zoom 13. Any
	 * exception shows an alert and returns 14.
	 */
	private int getZoomLevel(Double northPt, Double southPt, Double eastPt, Double westPt) {

		Double zoomLevel = 14.0;

		try {

			// get the actual pixels
			int screenSize;
			// Portrait uses 85% of the width, landscape 50% of the height.
			if (screenWidth < screenHeight)
				screenSize = (int) (((double) screenWidth) * 0.85);
			else
				screenSize = (int) (((double) screenHeight) * 0.5);

			Double rad2DegFactor = (57.2958); // using degrees instead of radians
			Double mi2kmFactor = (1.6446);
			Double earthRadius = (3963.0); // in miles

			// great-circle distance between the given points
			Double radius = (earthRadius * Math.acos((Math.sin(southPt / rad2DegFactor) * Math.sin(northPt / rad2DegFactor) + Math.cos(southPt / rad2DegFactor) * Math.cos(northPt / rad2DegFactor) * Math.cos(eastPt / rad2DegFactor - westPt / rad2DegFactor))));

			zoomLevel = Math.floor(8 - Math.log((mi2kmFactor * radius) / Math.sqrt((Math.pow(screenSize, 2) + Math.pow(screenSize, 2)))) / Math.log(2));

		} catch (Throwable t) {
			new AlertDialog.Builder(this).setMessage(getString(R.string.location_feature_error)).setNeutralButton(getString(R.string.close_button_text), new AlertListener()).show();
		}

		return zoomLevel.intValue();

	}

	/**
	 * Back closes an open balloon, or otherwise finishes the activity; back is always reported as
	 * handled. Other keys go to the base class.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean bHandled = false;

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK: {

			if (balloonIsDisplayed == true)
				dismissBalloon();

			else {

				balloonIsDisplayed = false;
				this.finish();
			}

			bHandled = true;
			break;

		} // end case back button pressed
		default: {
			bHandled = super.onKeyDown(keyCode, event);
			break;
		}

		} // end switch

		return bHandled;
	}

	public void endActivity(View backButton) {
		// Clearing the static flag stops a later map screen from redrawing a stale balloon.
		balloonIsDisplayed = false;
		this.finish();
	}

	public void dismissBalloon(View dismissButton) {

		dismissBalloon();

	}

	/**
	 * Hides the balloon, returns the map to the saved center and zoom, and re-enables the
	 * interaction that onTap turned off. If anything throws, an alert is shown and the flag stays
	 * as it was.
	 */
	public void dismissBalloon() {

		try {

			locationBalloon.setVisibility(View.GONE);

			if (null != saveGeoPoint) {
				mapController.setCenter(saveGeoPoint);
				mapController.setZoom(saveZoom);
			}

			mapView.setEnabled(true);
			mapView.setBuiltInZoomControls(true);

			balloonIsDisplayed = false;

		}

		catch (Throwable t) {
			new AlertDialog.Builder(this).setMessage(getString(R.string.location_feature_error)).setNeutralButton(getString(R.string.close_button_text), new AlertListener()).show();
		}

	}

	/**
	 * Copies the tapped location's fields and the user's raw coordinates into extras for
	 * LocationDetails. Any exception is printed and shown as an alert.
	 */
	public void launchLocationDetail(View getDetailButton) {

		try {
			// Set before starting so that onResume on return closes the balloon.
			calledLocationDetails = true;
			Intent displayLocationDetail = new Intent(this, LocationDetails.class);
			List<DropLocation> currDropLocations = LocationTabView.dropLocations;

			displayLocationDetail.putExtra("currLocName", currDropLocations.get(MapDisplay.dropLocationClicked).getConsigneeName());
			displayLocationDetail.putExtra("currLocAddress", currDropLocations.get(MapDisplay.dropLocationClicked).getAddress());
			displayLocationDetail.putExtra("currLocCity", currDropLocations.get(MapDisplay.dropLocationClicked).getCity());
			displayLocationDetail.putExtra("currLocState", currDropLocations.get(MapDisplay.dropLocationClicked).getState());
			displayLocationDetail.putExtra("currLocZip", currDropLocations.get(MapDisplay.dropLocationClicked).getPostalCode());
			displayLocationDetail.putExtra("currLocPhone", currDropLocations.get(MapDisplay.dropLocationClicked).getPhoneNumber());
			displayLocationDetail.putExtra("currLocHours", currDropLocations.get(MapDisplay.dropLocationClicked).getStoreHours());
			displayLocationDetail.putExtra("currLocPickup", currDropLocations.get(MapDisplay.dropLocationClicked).getLastPickup());
			displayLocationDetail.putExtra("currLocLat", currDropLocations.get(MapDisplay.dropLocationClicked).getGeoCodeLat());
			displayLocationDetail.putExtra("currLocLong", currDropLocations.get(MapDisplay.dropLocationClicked).getGeoCodeLng());
			displayLocationDetail.putExtra("userLocLat", userLocLatStr);
			displayLocationDetail.putExtra("userLocLong", userLocLongStr);
			startActivity(displayLocationDetail);
		}

		catch (Throwable t) {
			t.printStackTrace();
			new AlertDialog.Builder(this).setMessage(getString(R.string.location_feature_error)).setNeutralButton(getString(R.string.close_button_text), new AlertListener()).show();
		}

	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * Two cases: coming back from LocationDetails closes the balloon, while resuming with a
	 * balloon still flagged redraws it with the map locked.
	 */
	@Override
	public void onResume() {
		// if returning from the LocationDetail view, dismiss the balloon and reset all variables
		if (calledLocationDetails == true) {
			System.out.flush();
			dismissBalloon(mapView);
			calledLocationDetails = false;
		}

		// view re-activated from paused state (or, Home button pressed), so re-display the balloon
		else if (balloonIsDisplayed == true) {
			// disable map interaction while the balloon is shown
			mapView.setBuiltInZoomControls(false);
			mapView.setEnabled(false);
			System.out.println("MapDisplay.onResume() redisplaying the balloon");
			// Recomputes the fit and overwrites saveZoom and saveGeoPoint before displayBalloon
			// zooms in on the marker.
			recenterMapAndSetZoom();
			itemizedOverlay.displayBalloon(thisGeoPoint, offsetGeoPoint, dropLocationClicked);
		}

		System.out.flush();
		super.onResume();
	}

	@Override
	public void onRestart() {
		System.out.flush();
		dismissBalloon(mapView);
		calledLocationDetails = false;

		super.onRestart();
	}

}
