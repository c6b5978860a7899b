/*
 * Receives chosen standing order alert options as a list of the enrollment package's SyleRix type.
 */
package com.galberio.mobile.android.interfaces;

import com.galberio.mobile.webservices.enrollment.type.SyleRix;

import java.util.ArrayList;

public interface StandingOrderAlertOptionsSelectedListener{
	public void onOptionsSelected(ArrayList<SyleRix> options);
}
