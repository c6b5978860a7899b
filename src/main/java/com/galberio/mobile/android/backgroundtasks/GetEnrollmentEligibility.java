/*
 * Runs one enrollment-eligibility web-service call off the UI thread while a progress dialog is
 * shown. onPreExecute records the task in context.CURRENT_ASYNC_TASK and shows the dialog.
 * doInBackground sends a request tagged with the current locale and parses any non-empty reply
 * into eligiblityResponse. onPostExecute then dismisses the dialog, may store the terms URL in the
 * shared application data, and passes the response to the listener; that response is null when
 * nothing was parsed.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Patterns;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCUserEligibilityResponse;
import com.galberio.mobile.webservices.enrollment.request.MCUserEligibilityRequest;
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse;

public class GetEnrollmentEligibility extends AsyncTask<Void, Void, Void> {

	ProgressDialog dialog = null;
	/**
	 * Set by onCancelled. doInBackground checks it both before sending the request and after the
	 * reply arrives, so a cancel during the call also skips parsing.
	 */
	boolean cancelled = false;
	private AppBase context = null;
	private OnEnrollmentEligiblityRequestListener listener;
	private MCUserEligibilityResponse eligiblityResponse = null;
	private String progressMessage = "";
	private UPSMobileApplicationData sharedAppData = UPSMobileApplicationData
			.getInstance();

	public GetEnrollmentEligibility(
			final AppBase context,
			final OnEnrollmentEligiblityRequestListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public interface OnEnrollmentEligiblityRequestListener {
		public void onEnrollmentEligbilityRequestComplete(
				MCUserEligibilityResponse eligibilityResponse);
	}

	/**
	 * Same as the two-argument constructor, plus a custom dialog text. A null or empty message
	 * falls back to R.string.user_eligibility in onPreExecute.
	 */
	public GetEnrollmentEligibility(
			final AppBase context,
			final OnEnrollmentEligiblityRequestListener listener,
			final String message) {
		this.context = context;
		this.listener = listener;
		this.progressMessage = message;
	}

	@Override
	protected void onPreExecute() {
		// Track which task we're on
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.ENROLL_ELIGIBILITY;

		dialog = context
				.showProgressDialog(Utils.isNullOrEmpty(progressMessage) ? context
						.getResources().getString(R.string.user_eligibility)
						: progressMessage);
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);

		dialog.show();

	}

	@Override
	protected void onCancelled() {
		cancelled = true;
		super.onCancelled();
	}

	@Override
	protected Void doInBackground(Void... arg0) {

		MCUserEligibilityRequest request = new MCUserEligibilityRequest();
		// Country and language both come from AppValues.getLocale(context), so the request carries
		// the app's current locale.
		request.getLocale()
				.setCountry(AppValues.getLocale(context).getCountry());
		request.getLocale().setLanguage(
				AppValues.getLocale(context).getLanguage());

		if (cancelled == false) {
			final String response = context.sendWebServiceRequest(request,
					AppValues.wsDomain, "MCEnrollment",
					"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			if (!cancelled) {
				// An empty or null reply is not parsed, which leaves eligiblityResponse null.
				if(!Utils.isNullOrEmpty(response)) {
					this.eligiblityResponse = ParseMCUserEligibilityResponse
							.parseResponse(response);
				}
			}
		}

		return null;
	}

	protected void onPostExecute(final Void result) {

		if (dialog != null && dialog.isShowing()) {
			context.dismissProgressDialog();
		}

		// eligiblityResponse is still null after a cancel before parsing or after an empty reply,
		// and url is then null too.
		final String url = this.eligiblityResponse != null
				? this.eligiblityResponse.getUpsMyChoiceTermsURL() : null;
		
		// Store the My Choice terms URL only if none is set yet and it is a valid web URL
		if (Utils.isNullOrEmpty(sharedAppData.getMyChoiceURL())) {
			if(!Utils.isNullOrEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
				sharedAppData.setMyChoiceURL(url);
			}
		}
  
		// The listener is called even when eligiblityResponse is null and must treat that as a
		// failed lookup. After cancel(), AsyncTask calls onCancelled instead of this method.
		this.listener.onEnrollmentEligbilityRequestComplete(eligiblityResponse);
	}
}
