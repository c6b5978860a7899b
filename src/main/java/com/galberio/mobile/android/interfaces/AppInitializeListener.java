package com.galberio.mobile.android.interfaces;

/**
 * Callback for application initialization.
 */
public interface AppInitializeListener {

	/**
	 * Called upon finishing initialization of application.
	 */
	public void onCompletedInitializing(boolean runAgent);
}
