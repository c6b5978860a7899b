package com.galberio.mobile.android.ship;

import android.content.res.Configuration;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DrawerNavigationBase;

import com.galberio.mobile.android.common.AppActivityInfo;

/**
 * This is the main activity class for Ship functionality.
 */
public class ShipView extends DrawerNavigationBase {

	/**
	 * Cleared in onStop, so it is null whenever the activity is not visible, even if not
	 * destroyed.
	 */
	private static ShipView instance = null;
	
	private ShipViewFragment fragment = null;
		
    /**
     * Called when the activity is no longer visible to the user.
     */
	@Override
	protected void onStop() {
		
		instance = null;
		super.onStop();
	}
	
    /**
     * Called when the activity is starting.
     */
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		
		fragment = new ShipViewFragment();

		// Records this screen in the navigation history before the fragment is added.
		appData.getRequestList().add(new AppActivityInfo(4, this));
				
		addFragment(fragment, R.id.content_frame, false, false);
		instance = this;
	}
	
	/**
	 * This method is called by the system when the device configuration changes while your activity is running
	 * @param newConfig The new device configuration
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {		
		super.onConfigurationChanged(newConfig);		
	}
	
	/**
	 * Called when the back button is pressed; passes the back key event to the fragment.
	 */
	@Override
	public void onBackPressed()
	{
		// Back is always handed to the fragment once created; the fragment decides whether to
		// finish the activity.
		if (fragment != null)
			fragment.onFragmentBack();
		else
			super.onBackPressed();
	}

	
}
