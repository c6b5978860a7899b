/*
 * Completes an address-change enrollment in the background by sending the enrollment token and the
 * identity-verification answers, then reports the parsed enrollment reply. The token and answers
 * come from the Bundle, and the locale comes from AppValues. The parsed result is kept in the
 * response field and handed to the listener in onPostExecute.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.MCEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

import java.util.ArrayList;

public class CompleteAddressUpdate extends AsyncTask<Bundle, Void, Void> {

	private AppBase context = null;
	private OnCompleteAddressUpdateRequestListener listener;
	private ProgressDialog dialog = null;
	private MCEnrollmentResponse response = null;

	public CompleteAddressUpdate(AppBase context, OnCompleteAddressUpdateRequestListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		context.setCurrentAsyncTask(WebServiceAsyncAction.PREF_ADDRESS_CHANGE);
		dialog = context.showProgressDialog(context.getString(R.string.completeWelviNix));

		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onPostExecute(Void result) {
		listener.onCompleteAddressUpdateRequestComplete(response);
	}

	@Override
	protected Void doInBackground(Bundle... params) {
		MCEnrollmentRequest request = new MCEnrollmentRequest();

		request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());

		// Both values are read from params[0]. The answer list is cast to a raw ArrayList, so its
		// element type is not checked here.
		request.setEnrollmentToken(params[0].getString("SERIALIZED_ENROLLMENT_TOKEN"));
		request.setIdVerificationAnswers((ArrayList) params[0].getSerializable("SERIALIZED_ANSWER_LIST"));
		
		//Set the request to complete the enrollment
		request.getRequest().getRequestOptions().add("03");
		
		// buildXML runs only after the locale, token, answers and request option have all been
		// set.
		request.buildXML();

		// A failure to send or parse is swallowed and leaves response null, which the listener
		// receives in the same way as an empty reply.
		try { 
			String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment",
					"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			if (!Utils.isNullOrEmpty(responseXML)) {
				response = ParseMCEnrollmentResponse.parseResponse(responseXML);
			}
		}
		catch (Exception e) {
			// contact failed or failure in parsing
		}

		return null;
	}

	/**
	 * Called on the UI thread with the parsed enrollment reply or null.
	 */
	public static interface OnCompleteAddressUpdateRequestListener {
		public void onCompleteAddressUpdateRequestComplete(MCEnrollmentResponse response);
	}
}
