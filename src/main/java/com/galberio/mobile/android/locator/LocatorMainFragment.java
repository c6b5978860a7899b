/*
 * Runs the locator flow in one fragment container. It starts with LocatorSelectionFragment, whose
 * LoadLocations callback launches GetLocationData in the background. onRetrieveLocations then
 * swaps in LocatorMapDetailViewFragment, hands it the results and switches to map mode. The
 * results, mode, current position and selected-location Bundle go into instance state; on restore,
 * the child fragment already in the container is wired back up. Back presses go to the map
 * fragment when it is shown; otherwise the stack is popped or the activity finishes.
 */
package com.galberio.mobile.android.locator;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.backgroundtasks.GetLocationData;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.interfaces.LocationsListener;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.android.locator.common.LocationRequestObject;
import com.galberio.mobile.android.util.Utils;

import java.util.ArrayList;

public class LocatorMainFragment extends UPSFragment implements GetLocationData.UPSLocationListener, LocatorSelectionFragment.OnSelectLocationsListener {
	/**
	 * Saved as the "MODE" boolean, true for MAP_VIEW.
	 */
	public enum LOCATOR_MODE{SELECTOR, MAP_VIEW};
	
	private LocatorSelectionFragment selectionFragment = null;
	private LocatorMapDetailViewFragment mapFragment = null;
	private LocationDetailsFragment locationDetailFragment = null;
	
	/**
	 * Kept so onDestroy can cancel a location lookup still in flight.
	 */
	private AsyncTask runningTask = null;
	/**
	 * Last lookup result, saved under "LOCATIONS"; it may be null or empty.
	 */
	private ArrayList<DropLocation> upsLocations = null;
	private Bundle selectedLocation = null;
	private LatLng currentLocation = null;
	
	private boolean isTablet = false;
	
	/**
	 * Points at the map fragment once one exists or is restored; null in selection mode.
	 */
	private LocationsListener locationListener = null;
	private RetrieveOptions retrieveLocationOptionsListener = null;
	
	private LOCATOR_MODE viewMode = LOCATOR_MODE.SELECTOR;
	
	private ViewAnimator phoneMapViewAnimator = null;
	private int SELECTION_VIEW = 0;
	private int MAP_VIEW = 1;
	
	public void setRetrieveOptions(RetrieveOptions optionsListener){
		this.retrieveLocationOptionsListener = optionsListener;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		if (runningTask != null){
			// cancel(true) may interrupt the task, and AsyncTask then skips onPostExecute, so no
			// result reaches this destroyed fragment.
			runningTask.cancel(true);
		}
		super.onDestroy();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.locator_main_page, container, false );
		
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		isTablet = Utils.isTabletDevice(callingActivity);
		// With no saved state, the selection screen is loaded first. Its listener is set so the
		// chosen options come back through LoadLocations.
		if (savedInstanceState == null){
			// Display location selection view first
			selectionFragment = new LocatorSelectionFragment();
			callingActivity.loadFragment(selectionFragment, R.id.locationFragmentContainer, false, false);
			selectionFragment.setLoadListener(this);
		} else {
			upsLocations = (ArrayList<DropLocation>) savedInstanceState.getSerializable("LOCATIONS");
			// Restores the mode from the saved boolean; a missing key reads as false, meaning
			// SELECTOR.
			viewMode = savedInstanceState.getBoolean("MODE") ? LOCATOR_MODE.MAP_VIEW : LOCATOR_MODE.SELECTOR;
			// The coordinates are saved only when a current location existed, so their presence is
			// checked first.
			if (savedInstanceState.containsKey("CURRENT_LATITUDE")){
				currentLocation = new LatLng(savedInstanceState.getDouble("CURRENT_LATITUDE"), savedInstanceState.getDouble("CURRENT_LONGITUDE"));
			}
			selectedLocation = savedInstanceState.getBundle("SELECTED_LOCATION");
			// The fragment manager restores the child fragment itself, but this new instance's
			// fields start null. The references and the listener link are rebuilt from whatever
			// sits in the container.
			Object restored = callingActivity.getSupportFragmentManager().findFragmentById(R.id.locationFragmentContainer);
			if (restored instanceof LocatorMapDetailViewFragment){
				mapFragment = (LocatorMapDetailViewFragment) restored;
				locationListener = mapFragment;
			} else if (restored instanceof LocatorSelectionFragment){
				selectionFragment = (LocatorSelectionFragment) restored;
				selectionFragment.setLoadListener(this);
			}
		}
		
		callingActivity.getSupportActionBar().show();
		
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (outState == null){
			outState = new Bundle();
		}		
		// Saves the current state under the keys read back in onViewCreated; null values are
		// stored as null.
		outState.putSerializable("LOCATIONS", upsLocations);
		outState.putBoolean("MODE", viewMode == LOCATOR_MODE.MAP_VIEW);
		
		if (currentLocation != null){
			outState.putDouble("CURRENT_LATITUDE", currentLocation.latitude);
        	outState.putDouble("CURRENT_LONGITUDE", currentLocation.longitude);
		}
		
		outState.putBundle("SELECTED_LOCATION", selectedLocation);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void LoadLocations(LocationRequestObject locationsOption) {
		// execute returns the task itself, which is kept so onDestroy can cancel it.
		runningTask = new GetLocationData(callingActivity, this).execute(locationsOption);
	}
	
	public void foundCurrentLocation(LatLng location){
		// The position is stored and forwarded only when a map listener exists; in selection mode
		// it is dropped.
		if (locationListener != null){
			this.currentLocation = location;
			locationListener.showCurrentLocation(location);
		}
	}
	
	@Override
	public void onRetrieveLocations(ArrayList<DropLocation> locations, LocationRequestObject requestOptions) {
		// Stored even when null or empty, so saved state always reflects the latest lookup.
		upsLocations = locations;
		// Display map view for showing locations
		if (upsLocations != null && upsLocations.size() > 0){
			// A new map fragment is created for each non-empty result and becomes the listener for
			// the locations.
			mapFragment = new LocatorMapDetailViewFragment();
			callingActivity.loadFragment(mapFragment, R.id.locationFragmentContainer, false, true);
			
			// Set locations to be displayed on map view
			locationListener = mapFragment;
			viewMode = LOCATOR_MODE.MAP_VIEW;
			
			// The listener gets the same list reference that is held in upsLocations.
			locationListener.LoadLocations(upsLocations);
			
			// display current location pin
			if (requestOptions.getCurrentPosition() != null){
				// The pin comes from the request options; the currentLocation field is not updated
				// here.
				mapFragment.showCurrentLocation(requestOptions.getCurrentPosition());
			}
			
		} else {
			// No results: a toast only, with the mode and the shown fragment unchanged.
			Utils.showToast(callingActivity, R.string.no_locations_found);
		}
	}
	
	@Override
	public void onBackPressed(){
		// A map fragment in the container handles back itself. Otherwise, more than one back stack
		// entry means pop, and a single entry means finish the activity.
		if (callingActivity.getSupportFragmentManager().findFragmentById(R.id.locationFragmentContainer) instanceof LocatorMapDetailViewFragment){
			((LocatorMapDetailViewFragment) callingActivity.getSupportFragmentManager().findFragmentById(R.id.locationFragmentContainer)).onBackPressed();
		} else {
			if (callingActivity.getSupportFragmentManager().getBackStackEntryCount() > 1){
				callingActivity.popStack();
			} else {
				// Locator at top of stack, close activity
				callingActivity.finish();
			}
		}
	}
	
	public LocationsListener getLocationListener() {
		return locationListener;
	}
	public void setLocationListener(LocationsListener locationListener) {
		this.locationListener = locationListener;
	}
	
	/**
	 * Supplies the LocationRequestObject describing the current locator selection.
	 */
	public interface RetrieveOptions{
		public LocationRequestObject getLocationSelection();
	}
}
