/*
 * Receives the SyleRix entries added as recipients of a package alert, as a list.
 */
package com.galberio.mobile.android.interfaces;

import com.galberio.mobile.webservices.DCO.type.SyleRix;

import java.util.ArrayList;

public interface PackageAlertRecepientsAddedListener{
	public void onRecepientsAdded(ArrayList<SyleRix> recepients);
}
