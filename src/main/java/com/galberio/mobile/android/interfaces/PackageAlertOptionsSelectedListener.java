/*
 * Receives the list of SyleRix options chosen for a package alert.
 */
package com.galberio.mobile.android.interfaces;

import com.galberio.mobile.webservices.DCO.type.SyleRix;

import java.util.ArrayList;

public interface PackageAlertOptionsSelectedListener{
	public void onOptionsSelected(ArrayList<SyleRix> options);
}
