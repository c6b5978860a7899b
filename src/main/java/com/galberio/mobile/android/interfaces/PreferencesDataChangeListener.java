/*
 * Argument-free callback telling a listener that preferences data has changed.
 */
package com.galberio.mobile.android.interfaces;

public interface PreferencesDataChangeListener {
	public void onPreferencesDataChanged();
}
