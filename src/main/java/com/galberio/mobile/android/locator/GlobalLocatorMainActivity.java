/*
 * Hosts GlobalLocatorFragment and opens the results screen with the extras that fragment builds.
 * It also holds whether the current search is location-based; the fragment sets this before
 * queuing a search and reads it in showResults.
 */
package com.galberio.mobile.android.locator;

import android.content.Intent;
import android.os.Bundle;

import com.galberio.mobile.android.base.DrawerNavigationBase;
import com.galberio.mobile.android.util.UPSMobileApplicationData;

import com.galberio.mobile.android.common.AppActivityInfo;

public class GlobalLocatorMainActivity extends DrawerNavigationBase {
	
	private boolean currentLocationSearch = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UPSMobileApplicationData.getRequestList().add(new AppActivityInfo(2, this));
		// The fragment is added only on first creation; after recreation the fragment manager
		// restores the retained one.
		if (savedInstanceState == null) {
			addFragment(new GlobalLocatorFragment(), com.galberio.mobile.android.R.id.content_frame, false, false);
		}
	}
	
	
	/**
	 * Null extras start the results screen with no extras.
	 */
	public void openResults(Bundle extras) {
		Intent results = new Intent(this, GlobalLocatorResultsActivity.class);
		if (extras != null) {
			results.putExtras(extras);
		}
		startActivity(results);
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	
	public boolean isCurrentLocationSearch() {
		return currentLocationSearch;
	}
	
	
	public void setCurrentLocationSearch(boolean isLocationSearch) {
		currentLocationSearch = isLocationSearch;
	}

}
