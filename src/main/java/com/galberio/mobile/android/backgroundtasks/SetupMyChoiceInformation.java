/*
 * Fetches the user's enrollments on a worker thread, stores the summaries in static AppValues
 * fields, and tells a listener whether any enrollment exists. onPreExecute registers the task with
 * the page, or sets the local cancelled flag if the page is already closed; in that case
 * doInBackground sends nothing. onPostExecute still runs after a skipped request and reports
 * false, because mcEnrollments stays null.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentsRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentsResponse;

/**
 * @className SetupMyChoiceInformation.java
 * 
 */
public class SetupMyChoiceInformation extends AsyncTask<Void, Void, Void> {

	private EnrollmentsResponse mcEnrollments;
	private AppBase context;
	private OnSetupMyChoiceInformationListener listener;
	/**
	 * This local flag is separate from AsyncTask.cancel. It is set when the page was closed before
	 * start, or by onCancelled(Void).
	 */
	private boolean cancelled = false;

	public SetupMyChoiceInformation(AppBase context, OnSetupMyChoiceInformationListener listener) {
		super();
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		if (!context.isClosedPage()) {
			context.setCurrentAsyncTask(WebServiceAsyncAction.ENROLLMENTS);
		} else {
			cancelled = true;
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	/**
	 * Processing the background activity of the request
	 */
	@Override
	protected Void doInBackground(Void... params) {

		try {
			if (!cancelled) {
				getUserEnrollments();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onCancelled(Void result) {
		// AsyncTask calls this instead of onPostExecute after cancel(), so in that case the
		// listener is never called.
		cancelled = true;
	}

	/**
	 * Interface listener for request complete
	 */
	public interface OnSetupMyChoiceInformationListener {
		void onSetupMyChoiceInformationRequestComplete(boolean hasMyChoice);
	}

	/**
	 * Notifies the listener whether the user has any enrollments.
	 */
	@Override
	protected void onPostExecute(Void result) {
		// call the listener for request complete and send the response
		if (listener != null) {
			// The flag passed here counts getEnrollments().getEnrollment(), whereas
			// AppValues.hasMyChoice is set from the enrollment summaries.
			listener.onSetupMyChoiceInformationRequestComplete((mcEnrollments != null && mcEnrollments.getEnrollments().getEnrollment().size() > 0));
		}
	}

	/**
	 * Makes a blocking request for the user's My Choice enrollments.
	 */
	private void getUserEnrollments() {
		GetEnrollmentsRequest request = new GetEnrollmentsRequest();
		request.getRequest().getRequestOptions().add("00");
		request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
		String response;

		try {
			response = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

			if (!Utils.isNullOrEmpty(response)) {
				mcEnrollments = ParseGetEnrollmentsResponse.parseResponse(response);

				if (mcEnrollments != null && mcEnrollments.getEnrollmentSummaries() != null) {
					// These static fields are written from the worker thread. They change only
					// when summaries are present, so otherwise the previous values remain.
					AppValues.enrollmentList = mcEnrollments.getEnrollmentSummaries();
					AppValues.hasMyChoice = (mcEnrollments.getEnrollmentSummaries().size() > 0) ? true : false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
