/*
 * Shows retail drop-off locations as tappable map markers and opens an info balloon for a tapped
 * marker. Markers added through addOverlay are kept in a list that backs createItem and size. A
 * tap on any marker except the first freezes the map, saves its zoom and center, and stores the
 * tapped location and an offset point in static fields of DeliverToUPSRetailLocationActivity. It
 * then calls displayBalloon, which fills the shared LocationBalloon view from that activity's
 * location data, pins the balloon to the marker, and recenters and zooms the map. If either step
 * throws, the map controls are restored, the balloon flag is cleared and an error alert is shown.
 */
package com.galberio.mobile.android.DCO;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.telephony.PhoneNumberUtils;
import android.view.View;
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
import com.galberio.mobile.webservices.DCO.type.LocationList;

import java.util.ArrayList;

public class UPSRetailMapItemizedOverlay extends ItemizedOverlay<OverlayItem> {
   
   /**
    * Backing list for createItem and size; its order defines the index that onTap receives.
    */
   private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
   private LocationBalloon locationBalloon;
   private MapView mapView;
   private MapController mapController;
   private Context context;
   private int balloonWidth, balloonHeight;
   /**
    * Suffix added by the truncation in displayBalloon; its three characters are why the cut
    * happens at MAX_STR_LENGTH - 3.
    */
   private String ellipsis = "...";
   
   static final int MAX_STR_LENGTH  = 30;
   static final int BALLOON_ZOOMLEVEL = 17;
   /**
    * Added to a latitude in microdegrees (E6 units), so it moves a point 0.0013 degrees north.
    */
   static final int OFFSET_GEOPOINT = 1300;
   
   
   public UPSRetailMapItemizedOverlay(Drawable defaultMarker, LocationBalloon locationBalloon, MapView mapView, Context context, int balloonWidth, int balloonHeight) {
     // boundCenterBottom sets the marker's bounds so that the bottom center of the image sits on
     // each item's point.
     super(boundCenterBottom(defaultMarker));
     this.context = context;
     this.locationBalloon = locationBalloon;
     this.balloonHeight = balloonHeight;
     this.balloonWidth = balloonWidth;
     this.mapView = mapView;
     // The controller is fetched once here and later used by displayBalloon to recenter and zoom
     // the map.
     mapController = this.mapView.getController();
   }
   @Override
   protected OverlayItem createItem(int i) {
     return mOverlays.get(i);
   }
   public void addOverlay(OverlayItem overlay) {
     mOverlays.add(overlay); 
     // populate must follow each add so that the overlay re-reads size and createItem and draws
     // the new marker.
     populate();
   }
   @Override
   public int size() {
     return mOverlays.size();
   }
   @Override
   protected boolean onTap(int index) {
	   
	   // Position 0 never opens a balloon, but the tap is still consumed because the method
	   // returns true. Overlay positions run one ahead of location-list positions, hence index - 1
	   // below.
	   if (index > 0){
	   
		   try 
		   {
			   // The map is frozen while the balloon is shown; the catch blocks here and in
			   // displayBalloon undo this on failure.
			   mapView.setBuiltInZoomControls(false);
	  		   mapView.setEnabled(false);
	  		   
	  		   // The zoom and center from before the tap are stored on the activity, because
	  		   // displayBalloon overwrites both.
	  		   DeliverToUPSRetailLocationActivity.saveZoom = mapView.getZoomLevel();
	  		   DeliverToUPSRetailLocationActivity.saveGeoPoint = mapView.getMapCenter();
	  		   
	    	   GeoPoint thisGeoPoint = ((OverlayItem) mOverlays.get(index)).getPoint();
	    	   
	    	   int tempLat = thisGeoPoint.getLatitudeE6();
	    	   int tempLng = thisGeoPoint.getLongitudeE6();
	    	   // Example: a marker at latitude 40000000 (40.0 degrees) gives an offset point at
	    	   // 40001300, which is 0.0013 degrees north; the longitude is unchanged.
	    	   tempLat += OFFSET_GEOPOINT;
	    	   
	    	   GeoPoint offsetGeoPoint = new GeoPoint(tempLat, tempLng);
	    	   
	    	   DeliverToUPSRetailLocationActivity.balloonIsDisplayed = true;

	    	   DeliverToUPSRetailLocationActivity.offsetGeoPoint = offsetGeoPoint; // offset geoPoint
	    	   DeliverToUPSRetailLocationActivity.thisGeoPoint = thisGeoPoint; // new geoPoint of balloon location
	    	   // Converts the overlay position to the location-list position used by
	    	   // displayBalloon, so tapping item 3 selects location 2.
	    	   DeliverToUPSRetailLocationActivity.dropLocationClicked = index - 1; 

	    	   displayBalloon(thisGeoPoint, offsetGeoPoint, index - 1);
		   } 
		   catch (Throwable t){
				    mapView.setEnabled(true);
					mapView.setBuiltInZoomControls(true);
					DeliverToUPSRetailLocationActivity.balloonIsDisplayed = false; 
					new AlertDialog.Builder(context)
							                  .setMessage(context.getString(R.string.location_feature_error))
							                  .setNeutralButton(context.getString(R.string.close_button_text), new AlertListener())
							                  .show();
			}}
	   
	   return true;
   }
   
   /**
    * Fills the balloon for location locIndex, anchors it at fromGeoPoint and centers the map on
    * toGeoPoint; onTap passes the marker point and the point 0.0013 degrees north of it.
    */
   public void displayBalloon(GeoPoint fromGeoPoint, GeoPoint toGeoPoint, int locIndex){
   	
	   
		   try
   	   {
			   LocationList location;
	   
			   // The location comes from locList when getLocResponse is null and from that
			   // response's location list otherwise; locIndex must be in range for whichever list
			   // is used.
			   if (DeliverToUPSRetailLocationActivity.getLocResponse == null){
		   
				   location = DeliverToUPSRetailLocationActivity.locList.get(locIndex);
			   }
			   else {
				   location = (LocationList) DeliverToUPSRetailLocationActivity.getLocResponse.getLocationList().get(locIndex);
			   }
			   
			   StringBuffer locName = new StringBuffer(location.getName());
			   int strLength = locName.length();
			   // A string longer than 30 characters is cut to 27 characters and given "...", so
			   // the result is exactly 30; a 42-character name keeps its first 27 characters plus
			   // the ellipsis.
			   if (strLength > MAX_STR_LENGTH) {
				   locName.delete(MAX_STR_LENGTH - 3, strLength);
				   locName.append(ellipsis);
			   }
			   
			   StringBuffer addressLine1 = new StringBuffer(location.getAddress().getAddressLine1());
			   strLength = addressLine1.length();
			   if (strLength > MAX_STR_LENGTH) {
				   addressLine1.delete(MAX_STR_LENGTH - 3, strLength);
				   addressLine1.append(ellipsis);
			   }			   
			   
			   // The line is built as "city, state postal" before truncation, so an over-long line
			   // loses the postal code first.
			   StringBuffer city = new StringBuffer(location.getAddress().getCity());
			   city.append(", ");
			   city.append(location.getAddress().getStateProvince());
			   city.append(" ");
			   city.append(location.getAddress().getPostalCode());
			   strLength = city.length();
			   if (strLength > MAX_STR_LENGTH) {
				   city.delete(MAX_STR_LENGTH - 3, strLength);
				   city.append(ellipsis);
			   }	
	   
	   
			   // Removing the view first stops the single shared balloon from being added to the
			   // map twice when another marker is tapped while it is showing.
			   mapView.removeView(locationBalloon);
			   locationBalloon.setVisibility(View.VISIBLE);
       
			   TextView locationName = (TextView) locationBalloon.findViewById(R.id.headerText);
			   locationName.setText(locName);
       
			   TextView balloonText1 = (TextView) locationBalloon.findViewById(R.id.bodyText1);
			   balloonText1.setText(addressLine1);
       
			   TextView balloonText2 = (TextView) locationBalloon.findViewById(R.id.bodyText2);
			   balloonText2.setText(city);
       
			   TextView balloonPhoneText = (TextView) locationBalloon.findViewById(R.id.balloonPhoneText);
			   balloonPhoneText.setText(PhoneNumberUtils.formatNumber(location.getStoreContactInformation().getPhone().getNumber()));
       
			   TextView balloonMilesText = (TextView) locationBalloon.findViewById(R.id.balloonMilesText);
			   balloonMilesText.setText(location.getDistance() + " " + location.getDistanceUOM());
       
			   // The sizes scale with the balloon. For a 320 by 200 balloon, both buttons are 40
			   // high, the close button is 120 wide, the info button is 180 wide, and both sit 70
			   // above the bottom.
			   int buttonHeight = (int) (balloonHeight * 0.2); 
			   int button1Width = (int) (balloonWidth * 0.375); 
			   int button2Width = (int) (balloonWidth * 0.5625);
			   int buttonBottomMargin = (int) (balloonHeight * 0.35);
       
			   // Set Close Button properties
			   Button closeButtonID = (Button) locationBalloon.findViewById(R.id.close_button);
       
			   RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(button1Width, buttonHeight);
			   params.bottomMargin = buttonBottomMargin;
			   params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			   params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			   params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
       
			   closeButtonID.setLayoutParams(params);
       
			   // Set Info Button properties
			   Button infoButtonID = (Button) locationBalloon.findViewById(R.id.info_button);
       
			   params = new RelativeLayout.LayoutParams(button2Width, buttonHeight);
			   params.bottomMargin = buttonBottomMargin;
			   params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			   params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
       
			   infoButtonID.setLayoutParams(params);
			   infoButtonID.setText(R.string.selectLocation);      
                
			   // Display Popup balloon on the map
			   mapView.addView(locationBalloon,
             	new com.google.android.maps.MapView.LayoutParams(
             	balloonWidth, balloonHeight,
             	fromGeoPoint, com.google.android.maps.MapView.LayoutParams.BOTTOM_CENTER));
       
			   // Center and zoom the map on the balloon
			   mapController.setCenter(toGeoPoint);
			   // With the map centered on the point north of the marker, the marker falls below
			   // the screen center, which leaves room for the balloon rising from its
			   // bottom-center anchor; the zoom is then fixed at 17.
			   mapController.setZoom(BALLOON_ZOOMLEVEL);
		   
   	   } catch (Throwable t){
	    		    // Same recovery as in onTap, so a failure here also leaves the map usable and
	    		    // the balloon flag cleared.
	    		    mapView.setEnabled(true);
			        mapView.setBuiltInZoomControls(true);
			        DeliverToUPSRetailLocationActivity.balloonIsDisplayed = false; 
			        new AlertDialog.Builder(context)
				                           .setMessage(context.getString(R.string.location_feature_error))
				                           .setNeutralButton(context.getString(R.string.close_button_text), new AlertListener())
				                           .show();}
   	   }
}
