/*
 * Fetches enrollment information for one enrollment number as a background web-service call under
 * a progress dialog. The parsed result goes to a RetrieveEnrollmentListener. The task registers
 * itself with the activity as the current async action, sends a GetEnrollmentInformationRequest
 * with the app's locale, and parses the reply. On completion it dismisses the dialog and hands the
 * result, or null, to the listener.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentInformationRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

public class RetrieveEnrollmentInformation extends AsyncTask<Void, Void, Void> {
	private ProgressDialog dialog;

	private String enrollmentNumber = "";
	private AppBase appContext = null;
	private RetrieveEnrollmentListener actionListener = null;
	private MCEnrollmentResponse enrollInfoResponse = null;
	private String response;

	/**
	 * Receives the parsed response, which is null when no request was made, the reply was empty or
	 * reconnecting, or an exception occurred.
	 */
	public interface RetrieveEnrollmentListener {
		public void onRetrieveEnrollment(MCEnrollmentResponse reactivateResponse);
	}

	public RetrieveEnrollmentInformation(AppBase context,
			String enrollmentNumber,
			RetrieveEnrollmentListener onRetrieveEnrollmentListener) {
		this.appContext = context;
		this.enrollmentNumber = enrollmentNumber;
		this.actionListener = onRetrieveEnrollmentListener;
	}

	@Override
	protected void onPreExecute() {
		// This task reports itself under the REACTIVATE_ENROLLMENT action.
		appContext
				.setCurrentAsyncTask(WebServiceAsyncAction.REACTIVATE_ENROLLMENT);
		dialog = appContext.showProgressDialog(appContext
				.getString(R.string.loading));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		// A failure to show the dialog is printed and ignored, so the request still runs.
		try {
			dialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		// A null or empty enrollment number sends nothing, and the listener later receives null.
		if (!Utils.isNullOrEmpty(enrollmentNumber)) {
			try {
				GetEnrollmentInformationRequest enrollInforequest = new GetEnrollmentInformationRequest();

				enrollInforequest.setEnrollmentNumber(enrollmentNumber);
				enrollInforequest.getLocale().setCountry(
						AppValues.getLocale(appContext).getCountry());
				enrollInforequest.getLocale().setLanguage(
						AppValues.getLocale(appContext).getLanguage());

				response = appContext.sendWebServiceRequest(enrollInforequest,
						AppValues.wsDomain, "MCEnrollment",
						"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

				// Replies that are empty or that Utils.isReconnecting flags are not parsed,
				// leaving the result null.
				if (!Utils.isNullOrEmpty(response)
						&& !Utils.isReconnecting(response)) {
					enrollInfoResponse = ParseMCEnrollmentResponse
							.parseResponse(response);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		appContext.dismissProgressDialog();

		// The listener is skipped while the activity is retrying or when no listener was given.
		if (!appContext.retryAction && actionListener != null) {
			actionListener.onRetrieveEnrollment(enrollInfoResponse);
		}
	}
}
