package com.galberio.mobile.android;

import android.content.Intent;
import android.os.Bundle;

import com.galberio.mobile.android.base.DrawerNavigationBase;

/**
 * The older home screen: it hosts drawer actions 0 (UPS My Choice) and 1 (track packages)
 * itself, and other screens hand those actions to it (Utils.openNavigationTarget). The drawer
 * leaves it locked and empty, so it fills the drawer itself.
 */
public class UPSMobile extends DrawerNavigationBase {

	private static UPSMobile instance = null;

	public static UPSMobile getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		refreshDrawer();
		openRequestedAction(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		openRequestedAction(intent);
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onDrawerItemOpened(int menuId) {
		selectedIndex = menuId;
	}

	private void openRequestedAction(Intent intent) {
		if (intent != null && intent.hasExtra("HOME_PAGE_INDEX")) {
			onDrawerItemOpened(intent.getIntExtra("HOME_PAGE_INDEX", 1));
		}
	}
}
