/*
 * Submits an account registration on a background thread and reports the outcome to a listener.
 * onPreExecute records the REGISTER action on the calling activity and shows a non-cancelable
 * progress dialog. doInBackground reads the form data from the first Bundle and sends one of two
 * requests through SoapTransport: a linked registration carrying a session token when
 * FACEBOOK_REGISTRATION is true, otherwise a basic registration carrying a password. It then
 * parses the reply. When the reply carries error 9610045, it also looks up an available user ID,
 * and onPostExecute hands either that suggestion or the parsed response to the listener on the UI
 * thread.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.LoginUtils;
import unnamed.SoapTransport;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.login.parse.ParseBasicRegistrationResponse;
import com.galberio.mobile.webservices.login.parse.ParseGetAvailableUserIDResponse;
import com.galberio.mobile.webservices.login.request.BasicRegistrationRequest;
import com.galberio.mobile.webservices.login.request.GetAvailableUserIDRequest;
import com.galberio.mobile.webservices.login.request.RegisterAndLinkToUPSRequest;
import com.galberio.mobile.webservices.login.response.BasicRegistrationResponse;
import com.galberio.mobile.webservices.login.response.GetAvailableUserIDResponse;
import com.galberio.mobile.webservices.login.type.Address;
import com.galberio.mobile.webservices.common.Name;

public class RegisterForUPS extends AsyncTask<Bundle, Void, Void> {

	/**
	 * Exactly one of these two callbacks is invoked per run, from onPostExecute.
	 */
	public interface OnRegisterForUPSRequestListener {
		public void onRegisterForUPSRequestComplete(BasicRegistrationResponse response);
		public void onSuggestedUserName(String suggestedUserName);
	}

	private ProgressDialog dialog = null;
	private BasicRegistrationResponse response = null;
	/**
	 * Set in doInBackground when the response carries error 9610045. onPostExecute reads it
	 * together with suggestion, which stays empty unless the lookup returns a non-empty user ID.
	 */
	private boolean suggestedUserName = false;
	private String suggestion = "";
	
	private AppBase callingActivity = null;
	private OnRegisterForUPSRequestListener listener = null;

	public RegisterForUPS(AppBase callingActivity, OnRegisterForUPSRequestListener listener) {
		this.callingActivity = callingActivity;
		this.listener = listener;
	}
	
	@Override
	protected void onPreExecute() {
		this.callingActivity.setCurrentAsyncTask(WebServiceAsyncAction.REGISTER);

    	this.dialog = this.callingActivity.showProgressDialog(this.callingActivity.getString(R.string.submittingRegistration));
    	this.dialog.setIndeterminate(true);
    	this.dialog.setCancelable(false);
    	this.dialog.show();
	}

	@Override
	protected Void doInBackground(Bundle... params) {
		String responseXML = null;
		
		// SERIALIZED_NAME and SERIALIZED_ADDRESS must both be in the bundle. getSerializable
		// returns null for a missing key, and the setter calls below would then throw, with
		// nothing in this method to catch it.
		Name name = (Name) params[0].getSerializable("SERIALIZED_NAME");
		// Each text field is passed through Utils.specialToHtml and written back into the same
		// object before the object goes into the request XML.
		name.setFirstName(Utils.specialToHtml(name.getFirstName()));
		name.setMiddleInitial(Utils.specialToHtml(name.getMiddleInitial()));
		name.setLastName(Utils.specialToHtml(name.getLastName()));
		name.setSuffix(Utils.specialToHtml(name.getSuffix()));
		
		Address address  = (Address) params[0].getSerializable("SERIALIZED_ADDRESS");
		address.setAddressLine1(Utils.specialToHtml(address.getAddressLine1()));
		address.setAddressLine2(Utils.specialToHtml(address.getAddressLine2()));
		address.setCity(Utils.specialToHtml(address.getCity()));
		address.setPostalCode(Utils.specialToHtml(address.getPostalCode()));		
		
		String upsUserID = Utils.specialToHtml(params[0].getString("UPS_USER_ID"));
		String emailAddress = Utils.specialToHtml(params[0].getString("SERIALIZED_EMAIL"));
		String phoneNumber = Utils.specialToHtml(params[0].getString("PHONE_NUMBER"));
		
		if(params[0].getBoolean("FACEBOOK_REGISTRATION")) {			
			// Runs before the request is built, which then takes its session token from
			// AppBase.getSessionToken instead of carrying a password.
			LoginUtils.loginwithFacebookToken(AppBase.facebookSession.getAccessToken(), this.callingActivity);

			RegisterAndLinkToUPSRequest registerAndLinkToUPS = new RegisterAndLinkToUPSRequest();
			registerAndLinkToUPS.setUserName(name);
			registerAndLinkToUPS.setAddress(address);
			registerAndLinkToUPS.setEmailAddress(emailAddress);
			registerAndLinkToUPS.setUpsUserID(upsUserID);
			registerAndLinkToUPS.setPhoneNumber(phoneNumber);
			registerAndLinkToUPS.getCommunicationOptions().add("01");
			registerAndLinkToUPS.getCommunicationOptions().add("03");
			registerAndLinkToUPS.getCommunicationOptions().add("02");
			registerAndLinkToUPS.getCommunicationOptions().add("04");		
			registerAndLinkToUPS.setAddressValidationIndicator(params[0].getBoolean("ADDRESS_VALIDATION_FLAG"));
			registerAndLinkToUPS.setLoginSessionToken(AppBase.getSessionToken());
			// Sent directly through SoapTransport with its default timeout, unlike
			// getSuggestedUserName, which goes through the activity's sendWebServiceRequest.
			responseXML = SoapTransport.send(registerAndLinkToUPS.buildXML(), AppValues.wsDomain, "Login", "http://www.galberio.com/XMLSchema/XOLTWS/Login/v1.1", SoapTransport.DEFAULT_TIMEOUT, false);			
		} else {
			BasicRegistrationRequest request = new BasicRegistrationRequest();
			request.setUserName(name);
			request.setPassword(params[0].getString("SERIALIZED_PASSWORD"));
			request.setEmailAddress(emailAddress);
			request.setUpsUserID(upsUserID);
			request.setPhoneNumber(phoneNumber);
			request.setAddress(address);
			request.getCommunicationOptions().add("01");
			request.getCommunicationOptions().add("03");
			request.getCommunicationOptions().add("02");
			request.getCommunicationOptions().add("04");		
			request.setLocale(AppValues.localeString);
			request.setInfoSource("XK");
			request.setAddressValidationIndicator(params[0].getBoolean("ADDRESS_VALIDATION_FLAG"));
			
			/* Set blackbox */
			if(!Utils.isNullOrEmpty(AppValues.deviceID)) {
				request.setWelrovexBlackbox(AppValues.deviceID);
			} else {
				// Fallback used when AppValues.deviceID is null or empty, so the field is always
				// set.
				request.setWelrovexBlackbox("ID");
			}
			responseXML = SoapTransport.send(request.buildXML(), AppValues.wsDomain, "Login", "http://www.galberio.com/XMLSchema/XOLTWS/Login/v1.1", SoapTransport.DEFAULT_TIMEOUT, false);
			
		}
		
		// A null or empty reply leaves response null, and onPostExecute then passes null to
		// onRegisterForUPSRequestComplete.
		if (!Utils.isNullOrEmpty(responseXML)) {
			this.response = (BasicRegistrationResponse) ParseBasicRegistrationResponse.getInstance().parse(responseXML);
			if (this.response != null && this.response.containsError("9610045")) {
				suggestedUserName = true;					
				// Runs on the same worker thread before doInBackground returns, so suggestion is
				// settled before onPostExecute reads it.
				this.getSuggestedUserName(params[0].getString("SERIALIZED_EMAIL"));			
			}
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {		
		this.callingActivity.dismissProgressDialog();
		// Example: error 9610045 plus a lookup that returns a user ID calls onSuggestedUserName
		// with that ID. Error 9610045 with an empty lookup falls through and delivers the error
		// response instead.
		if (this.suggestedUserName == true && !Utils.isNullOrEmpty(this.suggestion)) {
			this.listener.onSuggestedUserName(suggestion);
		} else {
			this.listener.onRegisterForUPSRequestComplete(this.response);
		}
	}

	/**
	 * Sends a GetAvailableUserIDRequest for the email and stores a non-empty returned ID in
	 * suggestion. A null, empty or unparseable reply leaves suggestion unchanged. The call blocks
	 * on the network, so it must run off the UI thread.
	 */
	public void getSuggestedUserName(String emailAddress) {
		GetAvailableUserIDRequest request = new GetAvailableUserIDRequest();
		request.setEmailAddress(emailAddress);
		String responseXML = this.callingActivity.sendWebServiceRequest(request, AppValues.wsDomain, "Login", "http://www.galberio.com/XMLSchema/XOLTWS/Login/v1.1");
		
		if (!Utils.isNullOrEmpty(responseXML)) {
			GetAvailableUserIDResponse response = ParseGetAvailableUserIDResponse.parseResponse(responseXML);
			if (response != null && !Utils.isNullOrEmpty(response.getAvailableUserID())) {
				suggestion = response.getAvailableUserID();
			}
		}
	}

}
