/*
 * Argument-free callback signalling that a page failed to load.
 */
package com.galberio.mobile.android.interfaces;

public interface OnPageLoadFailureListener {
	public void OnPageLoadFailed();
}
