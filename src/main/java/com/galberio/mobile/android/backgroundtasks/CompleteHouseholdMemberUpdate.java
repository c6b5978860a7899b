/*
 * Sends a household-member update carrying identity verification answers in the background, then
 * hands the parsed reply to a listener. The caller passes a Bundle holding the enrollment token
 * and the answer list as the first execute argument. onPreExecute records the task and shows a
 * progress dialog that can't be cancelled. doInBackground builds and sends the request, and
 * onPostExecute passes the response to the listener, or null if the reply was empty or sending or
 * parsing failed. Nothing here dismisses the dialog, so the listener or the activity has to close
 * it.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.CompleteHouseHoldMembersUpdateRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

import java.util.ArrayList;

public class CompleteHouseholdMemberUpdate extends AsyncTask<Bundle, Void, Void> {

	/**
	 * Called on the UI thread once the request finishes; it must accept a null response.
	 */
	public interface OnCompleteHouseholdMemberUpdateRequestListener {
		
		public void onCompleteHouseholdMemberRequestComplete(MCEnrollmentResponse response);
	}

	private AppBase context;
	private ProgressDialog dialog = null;
	private MCEnrollmentResponse response = null;
	private OnCompleteHouseholdMemberUpdateRequestListener listener;

	public CompleteHouseholdMemberUpdate(AppBase context, OnCompleteHouseholdMemberUpdateRequestListener listener) {

		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {

		context.setCurrentAsyncTask(WebServiceAsyncAction.PREF_HOUSEHOLD_MEMBERS);
		dialog = context.showProgressDialog(context.getString(R.string.submittingHouseholdMemberUpdate));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onPostExecute(Void result) {

		// The listener must be non-null, or this throws NullPointerException.
		listener.onCompleteHouseholdMemberRequestComplete(response);
	}

	@Override
	protected Void doInBackground(Bundle... params) {

		CompleteHouseHoldMembersUpdateRequest completeHouseHoldMembersUpdateRequest = new CompleteHouseHoldMembersUpdateRequest();
		completeHouseHoldMembersUpdateRequest.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		completeHouseHoldMembersUpdateRequest.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
		// Only params[0] is read. Building the request happens outside the try block, so a missing
		// Bundle ends the task with an exception instead of delivering a null response.
		completeHouseHoldMembersUpdateRequest.setEnrollmentToken(params[0].getString("SERIALIZED_ENROLLMENT_TOKEN"));
		// This is a raw ArrayList cast, so the element type is not checked here.
		completeHouseHoldMembersUpdateRequest.setIdVerificationAnswers((ArrayList) params[0].getSerializable("SERIALIZED_ANSWER_LIST"));
		completeHouseHoldMembersUpdateRequest.getSupportedMediaTypes().add("04");
		completeHouseHoldMembersUpdateRequest.getSupportedMediaTypes().add("12");
		completeHouseHoldMembersUpdateRequest.getSupportedMediaTypes().add("01");
		completeHouseHoldMembersUpdateRequest.getSupportedMediaTypes().add("05");

		completeHouseHoldMembersUpdateRequest.buildXML();
		String responseXML;
		try {
			// The send and parse are the only steps inside the try, so failures here reach the
			// listener as a null response.
			responseXML = context.sendWebServiceRequest(completeHouseHoldMembersUpdateRequest, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			if (!Utils.isNullOrEmpty(responseXML)) {
				response = ParseMCEnrollmentResponse.parseResponse(responseXML);
			}
		} catch (Exception e) {
			// on failure the response stays null and the listener receives null
		}

		return null;
	}
}
