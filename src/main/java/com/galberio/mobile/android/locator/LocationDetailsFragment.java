/*
 * Shows the details of one drop location and offers directions and phone dialing for it. The
 * location arrives as a Bundle with a serialized DropLocation under "LOCATION" plus the current
 * latitude and longitude. The Bundle comes from the fragment arguments when the view is created,
 * or later through onLocationChanged. loadDetails keeps the latest Bundle, and because the
 * instance is retained, a rebuilt view shows the same location. Touches on the root view pass
 * through a GestureDetector and become calls on an optional PageTouchListener: double taps, live
 * scroll positions, and a minimize flag when a scroll ends.
 */
package com.galberio.mobile.android.locator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.interfaces.OnLocationDetailChangeListener;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.android.util.AlertListener;
import com.galberio.mobile.android.util.Utils;

public class LocationDetailsFragment extends UPSFragment  implements OnLocationDetailChangeListener  {
	/**
	 * Set by casting in onAttach, so the host activity must be an AppBase or attaching throws
	 * ClassCastException.
	 */
	private AppBase callingActivity = null;
	
	/**
	 * Last Bundle given to loadDetails; onViewCreated prefers it over the arguments, so a rebuilt
	 * view keeps the latest location.
	 */
	private Bundle locationBundle = null;
	/**
	 * Start point of the directions link; Bundle.getDouble yields 0.0 for a missing key, so absent
	 * coordinates become 0,0.
	 */
	private LatLng currentLocation = null;
	private DropLocation location = null;
	private View vwDetails = null;
	
	private boolean isScrolling = false;		// flag that indicates user is currently scrolling page
	private boolean scrollingUp = false;		// flag indicating the direction of the scroll
	
	/**
	 * Optional; every gesture callback checks it for null before firing.
	 */
	private PageTouchListener pageAction = null;
	
	/**
	 *  Interface for fragments that support double tap gestures
	 */
	public interface PageTouchListener{
		/**
		 * Fired on a double tap with no further data.
		 */
		public void onPageActionFired();
		/**
		 * Fired when a scroll ends; minimize is true when the last scroll event was above the
		 * view's top.
		 */
		public void onPageActionFired(boolean minimize);
		/**
		 * Fired during a scroll with the rounded Y of the latest event, e.g. -35.4 gives -35.
		 */
		public void onPageActionFired(int yPosition);
	}
	
	/**
	 * 	Setter for handling double tap event on the page.
	 * 
	 * @param doubleTapListener	{@link PageTouchListener} calling fragment in charge of handling event.
	 */
	public void setPageTouchListener(PageTouchListener doubleTapListener) {
		this.pageAction = doubleTapListener;
	}
	
	@Override
	public void onLocationChanged(Bundle params) {
		// If the view is not created yet, loadDetails only stores and parses the Bundle, and
		// onViewCreated later shows it.
		loadDetails(params);
	}
	
	@Override
	public void onAttach(Activity activity) {
		// The cast runs before super.onAttach, so a non-AppBase host fails at once.
		this.callingActivity = (AppBase) activity;
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the fields, including locationBundle and pageAction, across configuration changes
		// instead of rebuilding the fragment.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout's root must be a LinearLayout, or this cast fails.
		LinearLayout vw = (LinearLayout) inflater.inflate(R.layout.location_details, container, false );
		
		setupGesture(vw);
		
		return vw;
	}
	
	private void setupGesture(View vw){
		// The detector is final so the touch listener below can feed it every event.
		final GestureDetector gesture = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
			
	    	@Override
	        public boolean onDown(MotionEvent e) {
	            // Returning true on down tells the detector to keep tracking, and the touch
	            // listener then reports the down as handled. Without this, the view would not
	            // receive the rest of the gesture, and double taps and scrolls would never be
	            // seen.
	            return true;
	        }

	    	@Override
	        public boolean onDoubleTap(MotionEvent e) {
    			if (pageAction != null){
    				pageAction.onPageActionFired();
    			}
	            return true;
	        }
	    	
	    	@Override
	    	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Each move event marks a scroll in progress and recomputes the direction; only
				// the last event's Y counts, so -12 means up and 40 means down.
				isScrolling = true;
				scrollingUp = (e2.getY()<0);
				
				if (pageAction != null){
    				pageAction.onPageActionFired(Math.round(e2.getY()));
    			}
	    		
			    // SimpleOnGestureListener.onScroll returns false, so move events come back
			    // unhandled from the detector.
			    return super.onScroll(e1, e2, distanceX, distanceY);
			}
	    });
	    
	    // Every event goes to the detector first; only events it reports as unhandled are checked
	    // for the end of a scroll.
	    vw.setOnTouchListener(new View.OnTouchListener() {

	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	        	boolean handled = true;
	        	// An up event the detector did not consume, arriving after a scroll, ends the
	        	// scroll. The flag is cleared before the listener is notified so the next gesture
	        	// starts fresh.
	        	if (!gesture.onTouchEvent(event)) {
	        		handled = false;
		            if (event.getAction() == MotionEvent.ACTION_UP && isScrolling){
		            	isScrolling = false;
		            	handleScrollFinished();
		            }
	        	}
		        // Returning false lets the view run its default handling for events the detector
		        // ignored.
		        return handled;
	        }
	    });
	}
	
	/**
	 * Turns the last scroll direction into the minimize flag: true after an upward scroll, false
	 * otherwise.
	 */
	private void handleScrollFinished(){
		if (pageAction != null){
			if (scrollingUp){
				pageAction.onPageActionFired(true);
			} else {
				pageAction.onPageActionFired(false);
			}
		}
	}
	
	private class ShowHideView implements Runnable{
		public void run(){
			if (pageAction != null){
				pageAction.onPageActionFired();
			}
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// getView() returns the view just built; it is stored before loadDetails because
		// loadLocationDetails does nothing while vwDetails is null.
		vwDetails = getView();
		// Must run after the view exists, since setListeners looks the buttons up through
		// getView().
		setListeners();
		
		// Reads the latest location bundle, or the arguments, after vwDetails is set, so
		// loadLocationDetails can fill in the fields.
		loadDetails(locationBundle != null ? locationBundle : getArguments());
		super.onViewCreated(view, savedInstanceState);
	}
	
	/**
	 * Stores the Bundle even when it is null, so the next onViewCreated falls back to the
	 * arguments; a null Bundle leaves the shown fields unchanged.
	 */
	private void loadDetails(Bundle data){
		locationBundle = data;
		if (locationBundle != null){
			location = (DropLocation) locationBundle.getSerializable("LOCATION");
			// Both keys default to 0.0 when absent, so the LatLng is always built.
			currentLocation = new LatLng(locationBundle.getDouble("CURRENT_LATITUDE"), locationBundle.getDouble("CURRENT_LONGITUDE"));
			
			loadLocationDetails();
		}
	}
	
	/**
	 *  Set listeners for elements in this fragment
	 */
	private void setListeners(){
		// Buttons are looked up and null-checked, so a layout without one simply gets no handler.
		Button btnDirection = (Button)getView().findViewById(R.id.btnDirections);
		if (btnDirection != null){
			btnDirection.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Builds a directions link from the current position to the location's
					// geocode. For example, current 40.5, -74.25 and geocode 40.6, -74.1 give
					// saddr=40.5,-74.25&daddr=40.6,-74.1&hl=en.
					StringBuffer mapURI = new StringBuffer();
					mapURI.append("http://maps.google.com/maps?f=d&saddr=" + Double.toString(currentLocation.latitude) + "," + Double.toString(currentLocation.longitude) + "&daddr=" + location.getGeoCodeLat() + "," +location.getGeoCodeLng() + "&hl=en");
			        // A VIEW intent on the URL lets the system pick a maps or browser app to
			        // handle it.
			        Intent map = new Intent ("android.intent.action.VIEW", Uri.parse(mapURI.toString()));
			        startActivity(map);		        
				}
			});
		}
		
		Button btnPhone = (Button)getView().findViewById(R.id.btnCall);
		if (btnPhone != null){
			btnPhone.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The click only delegates, so callDropLocPhone holds all the dialing checks.
					callDropLocPhone();
				}
			});
		}
	}
	
	/**
	 * 	Load location detail data.
	 */
	private void loadLocationDetails(){
		// Does nothing until the view exists. The title is trimmed, loses every hyphen, and is
		// trimmed again, so " Store - Main " becomes "Store  Main". Distance and its unit go on
		// separate lines.
		if (vwDetails != null){
			((TextView)vwDetails.findViewById(R.id.txtTitle)).setText(location.getConsigneeName().trim().replace("-", "").trim());
			((TextView)vwDetails.findViewById(R.id.txtDistance)).setText(location.getDistance() + "\n" + location.getDistanceUOM());
			((TextView)vwDetails.findViewById(R.id.txtAddress)).setText(Utils.formatAddress(location.getAddress(), false, callingActivity));
		
			// Each optional section below follows one rule: a non-empty value is shown, and an
			// empty or null one hides the section with GONE so it takes no space.
			if (!Utils.isNullOrEmpty(location.getPhoneNumber())){
				vwDetails.findViewById(R.id.layout_phone_details).setVisibility(View.VISIBLE);
				((TextView)vwDetails.findViewById(R.id.txtPhone)).setText( location.getPhoneNumber() );
			} else {
				vwDetails.findViewById(R.id.layout_phone_details).setVisibility(View.GONE);
			}
					
			// Semicolons become line breaks and a space is prefixed, so "9-5;Sat 10-2" shows as "
			// 9-5" then "Sat 10-2".
			if (!Utils.isNullOrEmpty(location.getStoreHours())){
				vwDetails.findViewById(R.id.layoutHours).setVisibility(View.VISIBLE);
				((TextView)vwDetails.findViewById(R.id.txtHourDetails)).setText(" "+location.getStoreHours().replace(";", "\n"));
			} else {
				vwDetails.findViewById(R.id.layoutHours).setVisibility(View.GONE);
			}
			
			// Ground drop-off times use the same semicolon-to-line-break format as the hours.
			if (!Utils.isNullOrEmpty(location.getGroundDropOffTime())){
				vwDetails.findViewById(R.id.layoutGroundPickup).setVisibility(View.VISIBLE);
				((TextView)vwDetails.findViewById(R.id.txtGroundPickupDetails)).setText(" "+location.getGroundDropOffTime().replace(";", "\n"));
			} else {
				vwDetails.findViewById(R.id.layoutGroundPickup).setVisibility(View.GONE);
			}
				
			// Air drop-off times use the same format as ground.
			if (!Utils.isNullOrEmpty(location.getAirDropOffTime())){
				vwDetails.findViewById(R.id.layoutAirPickup).setVisibility(View.VISIBLE);
				((TextView)vwDetails.findViewById(R.id.txtAirPickupDetails)).setText(" "+location.getAirDropOffTime().replace(";", "\n"));
			} else {
				vwDetails.findViewById(R.id.layoutAirPickup).setVisibility(View.GONE);
			}
			
			// Special instructions are shown unchanged, with no semicolon splitting.
			if (!Utils.isNullOrEmpty(location.getSpecialInstructions())){
				vwDetails.findViewById(R.id.layoutSpecialInstructions).setVisibility(View.VISIBLE);
				((TextView)vwDetails.findViewById(R.id.txtSpInstructionsDetails)).setText(location.getSpecialInstructions());
			} else {
				vwDetails.findViewById(R.id.layoutSpecialInstructions).setVisibility(View.GONE);
			}
			
			// Section visibility may have changed, so the layout is measured again.
			vwDetails.requestLayout();
		}
	}
	
	
	/**
	 *	Handle phone call for drop locations
	 */
	public void callDropLocPhone() {
		// Devices without telephony get a toast instead of a dialer.
		if (callingActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
			// A missing number shows the same error dialog as a failed launch.
			if (!Utils.isNullOrEmpty(location.getPhoneNumber())) {
				try{
					String phoneNumberURI = "tel:" + location.getPhoneNumber() ;
					// ACTION_DIAL opens the dialer with the number filled in and does not place
					// the call.
					Intent callPhoneNumIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumberURI) );
					callPhoneNumIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(callPhoneNumIntent);
				}catch (Throwable throwable) {
					AlertDialog.Builder builder = new AlertDialog.Builder( callingActivity );
					builder.setMessage(getString(R.string.location_feature_error)).setNeutralButton(getString(R.string.close_button_text), new AlertListener());
					builder.show();
				}
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder( callingActivity );
				builder.setMessage(getString(R.string.location_feature_error)).setNeutralButton(getString(R.string.close_button_text), new AlertListener());
				builder.show();
			}
		} else {
			Utils.showToast(callingActivity, R.string.featureNotSupportedOnDevice);
		}
	}
}
