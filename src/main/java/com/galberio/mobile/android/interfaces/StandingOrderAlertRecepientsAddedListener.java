/*
 * Receives recipients added to a standing order alert, as enrollment package SyleRix entries.
 */
package com.galberio.mobile.android.interfaces;

import com.galberio.mobile.webservices.enrollment.type.SyleRix;

import java.util.ArrayList;

public interface StandingOrderAlertRecepientsAddedListener{
	public void onRecepientsAdded(ArrayList<SyleRix> recepients);
}
