package com.galberio.mobile.android.interfaces;

/**
 * Listener for callback after attempting a Facebook login.
 */
public interface FacebookLoginListener {
	/**
	 * Callback after logging in or failing to log in.
	 */
	public void onLoggedInToFacebook();
}
