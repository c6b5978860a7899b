/*
 * Keeps the map's markers in a list that backs the Google Maps ItemizedOverlay and shows an info
 * balloon for a tapped drop-location marker. addOverlay calls populate after each add, so the base
 * class reads the items back through size and createItem. A tap on any item after index 0 saves
 * the map's zoom, center and tapped point into MapDisplay's static fields. displayBalloon then
 * fills the balloon from LocationTabView.dropLocations, anchors it at the marker and zooms to a
 * fixed level. A failure in either step re-enables the map, clears the displayed flag and shows an
 * alert.
 */
package com.galberio.mobile.android.locator;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.customControls.LocationBalloon;
import com.galberio.mobile.android.util.AlertListener;

import java.util.ArrayList;
import java.util.List;

public class MapItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	// constants
	static final int BALLOON_ZOOMLEVEL = 17;

	/**
	 * 1300 microdegrees is 0.0013 degrees of latitude north: a marker at 40712800 gives a map
	 * center of 40714100.
	 */
	static final int OFFSET_GEOPOINT = 1300; // use to center the balloon under the tapped marker

	static final int MAX_STR_LENGTH = 30; // points may have long strings of display text to truncate

	// data members
	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();

	private Context context;

	private LocationBalloon locationBalloon;

	private MapView mapView;

	private MapController mapController;

	private int balloonHeight;

	private int balloonWidth;

	private String ellipsis = "..."; // to mark that a string has been truncated in the display

	/**
	 * Balloon sizes come from MapDisplay; the view itself is shared and re-added on each display.
	 */
	public MapItemizedOverlay(Drawable defaultMarker, LocationBalloon locationBalloon, MapView mapView, Context context, int balloonWidth, int balloonHeight) {

		// boundCenterBottom puts the bottom center of the default marker on each point.
		super(boundCenterBottom(defaultMarker));
		this.context = context;
		this.locationBalloon = locationBalloon;
		this.balloonHeight = balloonHeight;
		this.balloonWidth = balloonWidth;
		this.mapView = mapView;
		mapController = mapView.getController();
	}

	@Override
	protected OverlayItem createItem(int i) {

		return mOverlays.get(i);
	}

	public void addOverlay(OverlayItem overlay) {

		mOverlays.add(overlay);
		// populate must follow each add so the base class rereads size and items; without it a new
		// marker would not be drawn or tappable.
		populate();
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	@Override
	protected boolean onTap(int i) {

		// do not respond to tap on the user location marker
		if (i > 0) {

			try {

				// temporarily disable the map to allow the touch to bring up
				// the balloon

				mapView.setBuiltInZoomControls(false);
				// Locks panning and zooming while the balloon is up; MapDisplay.dismissBalloon
				// unlocks them.
				mapView.setEnabled(false);

				// save the current map properties to be used in the callback
				MapDisplay.saveZoom = mapView.getZoomLevel();
				MapDisplay.saveGeoPoint = mapView.getMapCenter();

				GeoPoint thisGeoPoint = mOverlays.get(i).getPoint();

				// offset the geopoint for display from the one saved so that the balloon centers under the map marker
				int tempLat = thisGeoPoint.getLatitudeE6();
				int tempLng = thisGeoPoint.getLongitudeE6();

				tempLat = tempLat + OFFSET_GEOPOINT;
				GeoPoint offsetGeoPoint = new GeoPoint(tempLat, tempLng);

				// save geopoints for retrieval in case the user goes into location detail and
				// needs the balloon to redisplay on the zoomed-out map for a subsequent call to action

				MapDisplay.balloonIsDisplayed = true;
				MapDisplay.offsetGeoPoint = offsetGeoPoint;
				MapDisplay.thisGeoPoint = thisGeoPoint;
				// Minus one because overlay index 0 holds the user marker.
				MapDisplay.dropLocationClicked = i - 1;

				displayBalloon(thisGeoPoint, offsetGeoPoint, i - 1);
			}

			catch (Throwable t) {
				mapView.setEnabled(true);
				mapView.setBuiltInZoomControls(true);

				MapDisplay.balloonIsDisplayed = false;
				new AlertDialog.Builder(context).setMessage(context.getString(R.string.location_feature_error)).setNeutralButton(context.getString(R.string.close_button_text), new AlertListener()).show();
			}

		} // end if i index is at a valid drop location point

		return true;
	}

	/**
	 * Also called by MapDisplay.onResume with the stored points and index to redraw a balloon.
	 */
	public void displayBalloon(GeoPoint thisGeoPoint, GeoPoint offsetGeoPoint, int dropLocIndex) {

		try {

			List<DropLocation> currDropLocations = LocationTabView.dropLocations;

			StringBuffer locationName = new StringBuffer(currDropLocations.get(dropLocIndex).getConsigneeName());
			int stringLength = locationName.length();
			if (stringLength > MAX_STR_LENGTH) {
				// Keeps 27 characters and appends "...": a 40-character name becomes 30
				// characters.
				locationName.delete(MAX_STR_LENGTH - ellipsis.length(), stringLength);
				locationName.append(ellipsis);
			}

			StringBuffer locationAddress = new StringBuffer(currDropLocations.get(dropLocIndex).getAddress());
			stringLength = locationAddress.length();
			if (stringLength > MAX_STR_LENGTH) {
				locationAddress.delete(MAX_STR_LENGTH - ellipsis.length(), stringLength);
				locationAddress.append(ellipsis);
			}

			// City, state and postal code are joined as "City, ST 12345" and truncated as one
			// string.
			StringBuffer locationCityStateZip = new StringBuffer(currDropLocations.get(dropLocIndex).getCity());
			locationCityStateZip.append(", ");
			locationCityStateZip.append(currDropLocations.get(dropLocIndex).getState());
			locationCityStateZip.append(" ");
			locationCityStateZip.append(currDropLocations.get(dropLocIndex).getPostalCode());

			stringLength = locationCityStateZip.length();
			if (stringLength > MAX_STR_LENGTH) {
				locationCityStateZip.delete(MAX_STR_LENGTH - ellipsis.length(), stringLength);
				locationCityStateZip.append(ellipsis);
			}

			// Each text row gets at least 13% of the balloon height: 254 pixels gives 33.
			int textAreaHeight = (int) (((double) this.balloonHeight) * 0.13);

			// Removed before being re-added below, so each call attaches the balloon once with
			// fresh layout params.
			mapView.removeView(locationBalloon);
			locationBalloon.setVisibility(LocationBalloon.VISIBLE);

			TextView headerTextID = (TextView) locationBalloon.findViewById(R.id.headerText);
			headerTextID.setText(locationName);
			headerTextID.setMinHeight(textAreaHeight);

			TextView bodyText1ID = (TextView) locationBalloon.findViewById(R.id.bodyText1);
			bodyText1ID.setText(locationAddress);
			bodyText1ID.setMinHeight(textAreaHeight);

			TextView bodyText2ID = (TextView) locationBalloon.findViewById(R.id.bodyText2);
			bodyText2ID.setText(locationCityStateZip);
			bodyText2ID.setMinHeight(textAreaHeight);

			int buttonHeight = (int) (((double) this.balloonHeight) * 0.20);

			// use the fixed layout specs, but need to apply them via layoutParams programmatically
			int closeButtonWidth = (int) (((double) this.balloonWidth) * 0.375);
			int infoButtonWidth = (int) (((double) this.balloonWidth) * 0.5625);

			// Raises both buttons 35% of the balloon height above its bottom edge.
			int marginBottom = (int) (((double) this.balloonHeight) * 0.35);

			Button closeButtonID = (Button) locationBalloon.findViewById(R.id.close_button);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(closeButtonWidth, buttonHeight);
			layoutParams.bottomMargin = marginBottom;
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			closeButtonID.setLayoutParams(layoutParams);

			Button infoButtonID = (Button) locationBalloon.findViewById(R.id.info_button);
			RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(infoButtonWidth, buttonHeight);
			layoutParams1.bottomMargin = marginBottom;
			layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			infoButtonID.setLayoutParams(layoutParams1);

			// Anchors the balloon's bottom center on the marker's point, so it moves with the map.
			MapView.LayoutParams mapViewLayoutParams = new MapView.LayoutParams(balloonWidth, balloonHeight, thisGeoPoint, MapView.LayoutParams.BOTTOM_CENTER);
			mapView.addView(locationBalloon, mapViewLayoutParams);

			// Centering on the offset point rather than the marker shifts the view north by 1300
			// microdegrees, at fixed zoom 17.
			mapController.setCenter(offsetGeoPoint);
			mapController.setZoom(BALLOON_ZOOMLEVEL);

		}

		catch (Throwable t) {
			mapView.setEnabled(true);
			mapView.setBuiltInZoomControls(true);

			MapDisplay.balloonIsDisplayed = false;
			new AlertDialog.Builder(context).setMessage(context.getString(R.string.location_feature_error)).setNeutralButton(context.getString(R.string.close_button_text), new AlertListener()).show();
		}

	}

}
