package com.galberio.mobile.android.social;

import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DrawerNavigationBase;
import com.galberio.mobile.android.common.AppActivityInfo;

/**
 * The share-and-connect screen (drawer action 5): it hosts FacebookActionFragment.
 */
public class SocialMainActivity extends DrawerNavigationBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appData.getRequestList().add(new AppActivityInfo(5, this));
		addFragment(new FacebookActionFragment(), R.id.content_frame, false, false);
	}
}
