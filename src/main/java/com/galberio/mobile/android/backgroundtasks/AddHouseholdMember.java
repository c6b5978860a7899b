/*
 * Sends a household-member update for one enrollment on a background thread and hands the parsed
 * reply to a listener on the UI thread. onPreExecute records the current action on the AppBase and
 * shows a spinner that cannot be cancelled. doInBackground builds the request from the Bundle,
 * sends it and stores the parsed reply in the response field. onPostExecute passes that field to
 * the listener, so it is the only state carried from the background phase to the UI phase, and it
 * stays null when nothing usable came back.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.UpdateHouseHoldMembersRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;

import java.util.ArrayList;

public class AddHouseholdMember extends AsyncTask<Bundle, Void, Void> {

	private AppBase context = null;
	private OnAddHouseholdMemberRequestListener listener;
	private ProgressDialog dialog = null;
	private MCEnrollmentResponse response = null;

	public AddHouseholdMember(AppBase context, OnAddHouseholdMemberRequestListener listener) {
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
		listener.onAddHouseholdMemberRequestComplete(response);
	}

	@Override
	protected Void doInBackground(Bundle... params) {

		UpdateHouseHoldMembersRequest request = new UpdateHouseHoldMembersRequest();
		// Country and language are both read from AppValues.getLocale(context), which is called
		// once for each field.
		request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());

		// The Bundle given to execute must hold a CompleteEnrollmentInfo under
		// "EnrollmentNameData"; only params[0] is read.
		CompleteEnrollmentInfo enrollmentInfo = (CompleteEnrollmentInfo) params[0].getSerializable("EnrollmentNameData");
		request.setEnrollmentNumber(enrollmentInfo.getEnrollmentNumber());

		// encode data before sending
		for (MCEContactInfo householdMember : enrollmentInfo.getHouseHoldMembers()) {
			// Each existing member's names are HTML-escaped in place, so the objects inside
			// enrollmentInfo are themselves changed before they are added to the request. Example:
			// a first name "A&B" is sent as "A&amp;B".
			householdMember.setFirstName(TextUtils.htmlEncode(householdMember.getFirstName()));
			householdMember.setMiddleInitial(TextUtils.htmlEncode(householdMember.getMiddleInitial()));
			householdMember.setLastName(TextUtils.htmlEncode(householdMember.getLastName()));
			// A fresh list replaces the nicknames so that every entry can be escaped one by one.
			ArrayList<String> nickNames = new ArrayList<String>();
			for (String nickName : householdMember.getNicknames()) {
				nickNames.add(TextUtils.htmlEncode(nickName));
			}
			householdMember.setNicknames(nickNames);
			request.getHouseHoldMembers().add(householdMember);
		}

		// add the new member to the list
		request.getHouseHoldMembers().add((MCEContactInfo) params[0].getSerializable("SERIALIZED_HOUSEHOLD_MEMBERS"));

		// The four media-type codes are added in this fixed order, and buildXML is called only
		// after every member and code is in place.
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");
		request.buildXML();

		try {
			// An exception from sending or parsing is swallowed and leaves response null, so the
			// listener receives null both for a failed call and for an empty reply.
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
	 * Called on the UI thread after the background work, with the parsed reply or null.
	 */
	public static interface OnAddHouseholdMemberRequestListener {
		public void onAddHouseholdMemberRequestComplete(MCEnrollmentResponse response);
	}
}
