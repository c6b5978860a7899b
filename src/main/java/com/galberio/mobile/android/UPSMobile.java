package com.galberio.mobile.android;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;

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

	/**
	 * InitializeApp's auto-login is done (loggedIn tells how it went): the drawer's entries follow
	 * the session.
	 */
	public void finishInitialization(Boolean loggedIn) {
		refreshDrawer();
	}

	/** Sets up the home's entries once the start has finished (InitializeApp, a My Choice change). */
	public void setupGrid() {
		refreshDrawer();
		if (selectedIndex < 0) {
			onDrawerItemOpened(1);
		}
	}

	/** Flushes the cached data files (InitializeApp: after the EULA or when they expire). */
	public void removeCache() {
		File[] files = getCacheDir().listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	private void openRequestedAction(Intent intent) {
		if (intent != null && intent.hasExtra("HOME_PAGE_INDEX")) {
			onDrawerItemOpened(intent.getIntExtra("HOME_PAGE_INDEX", 1));
		}
	}
}
