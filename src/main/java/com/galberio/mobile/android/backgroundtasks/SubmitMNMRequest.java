/*
 * Submits a new SMS phone number to the MNM service behind a progress dialog that cannot be
 * cancelled. onPreExecute registers the task and shows the dialog. doInBackground builds the
 * request from a stored user id and the caller's Bundle, then stores the parsed reply in response.
 * onPostExecute dismisses the dialog and then shows an error toast or passes a successful reply to
 * the listener; it does neither while context.retryAction is set.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.MNM.parse.ParseMNMResponse;
import com.galberio.mobile.webservices.MNM.request.MNMRequest;
import com.galberio.mobile.webservices.MNM.response.MNMResponse;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.security.CryptoHelper;

/**
 * @className SubmitMNMRequest.java
 *
 */
public class SubmitMNMRequest extends AsyncTask<Void, Void, Void> {
	
	private ProgressDialog dialog = null;
	private MNMResponse response = null;
	private AppBase context = null;
	/**
	 * Reads PHONE_NUMBER and PENDING_FORCE_OPT_IN_INDICATOR; if the boolean key is missing,
	 * Bundle.getBoolean returns false.
	 */
	private Bundle bundle = null;
	private OnMNMRequestSuccessfulListener listener = null;
	
	/**
	 *  Constructor initializing local variables
	 * @param context Calling context for the task
	 * @param data Data Bundle 
	 * @param listener Listener notified when the request succeeds
	 */
	public SubmitMNMRequest(AppBase context, Bundle data, OnMNMRequestSuccessfulListener listener) {
		super();
		this.context = context;
		this.bundle = data;
		this.listener = listener;
	}
	
	/**
	 * Interface listener for request complete
	 */
	public interface OnMNMRequestSuccessfulListener
	{
		 void onMNMRequestSuccessful(MNMResponse response);
	}

	/**
	 * Code Executed Prior to Background Task
	 */
	@Override
	protected void onPreExecute() {
		
		context.setCurrentAsyncTask(WebServiceAsyncAction.MNM_REQUEST);

		dialog = context.showProgressDialog(context.getString(R.string.submittingNewSMSNumber));
		dialog.setIndeterminate(true);
		// The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Code Executed After Background Task to Handle UI
	 */
	@Override
	protected void onPostExecute(Void result) {
		context.dismissProgressDialog();
		
		if (!context.retryAction) {
			// A null response covers no reply, an empty reply, a failed parse and any exception in
			// doInBackground; all of these show the same message.
			if (response == null)
				Utils.showToast(context, R.string.code_9650000);
			else{
				ResponseStatusCode code = response.getResponseStatusCode();
				// Status codes other than fault and success produce neither a toast nor a
				// callback.
				if (code == ResponseStatusCode.FAULT_RESPONSE) {
					Utils.showToast(context, ErrorUtils.getEnrollmentErrorString(context, response.getError().getErrorDetails()));
				}
				else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
					if (listener != null) {
						listener.onMNMRequestSuccessful(response);
					}
				}
			}
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
								
		MNMRequest request = new MNMRequest(); 
		
		// The user id is read from the app's private preferences and decrypted. If the preference
		// is missing or decryption throws, the customer context is left unset and the request is
		// still sent.
		SharedPreferences settings = context.getSharedPreferences("upsmobile_preferences", AppBase.MODE_PRIVATE);
		if (settings != null) {
			String encryptedUsrName = settings.getString("usrId", null);
			if (encryptedUsrName != null) {
				try {
					String userName = CryptoHelper.decrypt("CRYPTO_PASSWORD_PLACEHOLDER", encryptedUsrName);

					// Set the UserID
					request.getRequest().getTransactionReference().setCustomerContext(userName);
				} catch (Exception e) {
				}
			}
		}
		
		request.setPhoneNumber(bundle.getString("PHONE_NUMBER"));
		request.setAddPhoneToProfileIndicator(true);
		request.setServiceType("1");
		request.setPreferredLanguage(AppValues.getLocale(context).getLanguage());
		request.setPreferredCountryCode(AppValues.getLocale(context).getCountry());
		request.setPendingForceOptInIndicator(bundle.getBoolean("PENDING_FORCE_OPT_IN_INDICATOR"));
		request.setTermsAndConditionsAgreementIndicator(true);
		request.buildXML();
		
		 try {
			 	// Exceptions from sending or parsing are swallowed and leave response null, which
			 	// onPostExecute reports as the generic error.
			 	String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MNM", "http://www.galberio.com/XMLSchema/XOLTWS/MNM/v1.0");
			 	if (!Utils.isNullOrEmpty(responseXML)) {
			 		response = ParseMNMResponse.parseResponse(responseXML);
		   		}
			} catch (Exception e) {
				
		    }
		
		return null;
	}
}
