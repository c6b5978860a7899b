/*
 * Opens StaticLocatorViewFragment inside the drawer-navigation shell and registers this screen in
 * the application's request list with the value 2.
 */
package com.galberio.mobile.android.locator;

import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DrawerNavigationBase;

import com.galberio.mobile.android.common.AppActivityInfo;

public class StaticLocatorViewActivity extends DrawerNavigationBase {
	private static StaticLocatorViewActivity instance = null;
	protected static WebView webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Register this screen in the navigation list
		(appData.getRequestList()).add(new AppActivityInfo(2, StaticLocatorViewActivity.this));

		addFragment(new StaticLocatorViewFragment(), R.id.content_frame, false, false);

		instance = null;
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		// Must call parent class
		super.onConfigurationChanged(configuration);
	}

	@Override
	public void onBackPressed() {
		// Back presses go only to the current fragment's onFragmentBack. With no current fragment
		// nothing happens, since super.onBackPressed is never called.
		if (currentFragment != null) {
			currentFragment.onFragmentBack();
		}
	}
}
