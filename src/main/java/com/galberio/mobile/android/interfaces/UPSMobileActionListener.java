package com.galberio.mobile.android.interfaces;

import android.app.ProgressDialog;

import com.galberio.mobile.webservices.base.WebServiceRequest;

public interface UPSMobileActionListener {

	// Login needed preceding actions
	public void onPreLogin();

	// Login needed after post actions
	public void onPostLogin();

	// Paymentinfo to be set after changes on the addCreditCardFragment
	public void onDataChanged();

	/**
	 * Dismisses the progress dialog the host is showing.
	 */
	public void closeProgressDialog();

	public ProgressDialog getProgressDialog(String message);

	public void closePage();

	/**
	 * Sends a SOAP request for the given operation and returns the response body as text.
	 */
	public String getSOAPResponse(WebServiceRequest request, String operation,
			String operationWSDL, String requestBody);

	// If a required information field is missing
	public void onStatusChange();
	
	public void reLogin();

	public void handleLoginFailure();
}
