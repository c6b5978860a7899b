/*
 * Shows locator results. It reads the keyword, the location-search flag, the coordinates and the
 * country from the extras built by the search screen, and keeps them for fragments to read through
 * the getters. On first creation it adds a LocatorResultsFragment with the same extras as
 * arguments. showLocationDetails adds a details fragment over it, and onBackPressed either
 * finishes the activity or pops, depending on the current fragment.
 */
package com.galberio.mobile.android.locator;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.LocationDetailsType;
import com.galberio.mobile.locator.type.DropLocation;

import com.galberio.mobile.android.util.Utils;

public class GlobalLocatorResultsActivity extends AppBase {

	private LocatorResultsFragment resultsFragment = null;
	private Bundle extras = null;
	private String searchKeyword = "";
	private boolean currentLocationSearch = false;
	private LatLng currentLatLng = null;
	private String locationCountry = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(com.galberio.mobile.android.R.layout.fragment_loader_frame_layout);
        
        initToolbar();
        
        if (getIntent().getExtras() != null) {
        	
        	extras = getIntent().getExtras();
    		searchKeyword = extras.getString("SEARCH_KEYWORD");
    		currentLocationSearch = extras.getBoolean("CURRENT_LOCATION_SEARCH");
    		
    		// The coordinates and country are read only for location searches; any exception while
    		// reading them is printed and the defaults stay.
    		if(currentLocationSearch){    			
    			try{
    				locationCountry = extras.getString("locationCountry");
    				currentLatLng = new LatLng(extras.getDouble("CURRENT_LOCATION_LATITUDE"), extras.getDouble("CURRENT_LOCATION_LONGITUDE"));
	    		
    			}catch(Exception e){
    				e.printStackTrace();
    			}
    		}
    	}
    	
    	// resultsFragment is never assigned in this class, so a new results fragment is added on
    	// a fresh start; after recreation the fragment manager restores the existing one.
    	if (resultsFragment == null && savedInstanceState == null) {
    		LocatorResultsFragment fragment = new LocatorResultsFragment();
    		// When the activity was started without extras, the fragment receives null arguments.
    		fragment.setArguments(extras);
    		addFragment(fragment, com.galberio.mobile.android.R.id.content_frame, false, true);
    	}
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	
	
	@Override
	public void onBackPressed() {
		// Even with back stack entries, the activity finishes when the results fragment is
		// current, logging the locator screen view; any other current fragment, such as the
		// details view, is popped.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			if (currentFragment instanceof LocatorResultsFragment) {
				Utils.trackEvent("onScreenView","locator~Locator~view~locator", this, null);
				finish();
			} else {
				popBackStack();
			}
		} else {
			finish();
		}
	}

	
	/**
	 * The details fragment gets zero coordinates, not the search position.
	 */
	public void showLocationDetails(DropLocation location) {
		Bundle extras = new Bundle();
		extras.putSerializable("LOCATION", location);
		extras.putSerializable("FROM_LOCATION_TYPE", LocationDetailsType.FROM_LOCATIONS);
		extras.putDouble("CURRENT_LATITUDE", 0.0d);
		extras.putDouble("CURRENT_LONGITUDE", 0.0d);
		
		GlobalLocationDetails details = new GlobalLocationDetails();
		details.setArguments(extras);
		addFragment(details, com.galberio.mobile.android.R.id.content_frame, false, true);
	}
	
	public String getSearchKeyword() {
		return searchKeyword;
	}
	
	public void setSearchKeyword(String keyword) {
		this.searchKeyword = keyword;
	}
	
	public boolean getCurrentLocationSearch() {
		return currentLocationSearch;
	}
	
	public void setCurrentLocationSearch(boolean isCurrentLocationSearch) {
		this.currentLocationSearch = isCurrentLocationSearch;
	}
	
	public LatLng getCurrentLatLng() {
		return currentLatLng;
	}
	
	public void setCurrentLatLng(LatLng latLng) {
		this.currentLatLng = latLng;
	}
	
	
	public String getLocationCountry() {
		return locationCountry;
	}
	
	public void setLocationCountry(String countryCode) {
		this.locationCountry = countryCode;
	}
}
