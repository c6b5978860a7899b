/*
 * Callback asking the implementer to switch to the page named by a string.
 */
package com.galberio.mobile.android.interfaces;

public interface RequestPageChangeCallback {
	public void requestPage(String page);
}
