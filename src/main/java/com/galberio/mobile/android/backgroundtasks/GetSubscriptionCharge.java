/*
 * Fetches the subscription fee for a new enrollment, a renewal or an upgrade, and reports the
 * outcome on screen. doInBackground builds the request from the enrollment type, sends it and
 * parses any non-empty reply. It prints any exception, so subscriptionFeeData can stay null.
 * onPostExecute closes the dialog if one was opened. It does nothing further while the activity's
 * retryAction flag is set. Otherwise it passes the fee data to the activity, or shows an error
 * toast and in some cases pops the current fragment. Both callbacks decide whether a dialog is
 * used by checking whether the layout contains lblLoading.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.EnrollmentAction;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.enrollment.parse.ParseSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.request.GetSubscriptionFeeRequest;
import com.galberio.mobile.webservices.enrollment.response.GetSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

public class GetSubscriptionCharge extends AsyncTask<Void, Void, Void> {

	public AppBase callingActivity = null;

	private ProgressDialog dialog;
	private GetSubscriptionFeeResponse subscriptionFeeData;
	private String responseXML = "";
	private MCEnrollmentResponse enrollmentData = null;
	private String enrollmentToken = null;
	private EnrollmentAction enrollmentType;

	/**
	 * enrollmentInfo is read only for RENEW and UPGRADE, and enrollmentToken only for NEW.
	 */
	public GetSubscriptionCharge(AppBase argc, EnrollmentAction type, MCEnrollmentResponse enrollmentInfo, String enrollmentToken) {
		super();
		callingActivity = argc;
		enrollmentType = type;
		enrollmentData = enrollmentInfo;
		this.enrollmentToken = enrollmentToken;
	}

	@Override
	protected void onPreExecute() {

		// The current-action field is set only inside this branch, so with the loading label
		// present the activity's previous value is left in place.
		if (callingActivity.findViewById(R.id.lblLoading) == null) {
			// only show if we are not using the loading bar indicator
			callingActivity.CURRENT_ASYNC_TASK = WebServiceAsyncAction.ENROLL_SUBSCRIPTION_CHARGE;
			dialog = callingActivity.showProgressDialog(callingActivity.getString(R.string.subscription_fee));
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	@Override
	protected void onPostExecute(Void unused) {

		// close the progress dialog
		if (callingActivity.findViewById(R.id.lblLoading) == null) {
			// only close if we are not using the loading bar indicator
			callingActivity.dismissProgressDialog();
		}

		// check to see if coming back from a retry action
		if (!callingActivity.retryAction) {
			// Null covers three cases: no reply, an empty reply, or an exception in the
			// background. This case shows the generic code toast and stays on the current screen.
			if (subscriptionFeeData == null) {
				Toast.makeText(callingActivity, R.string.code_9650000, Toast.LENGTH_LONG).show();
			} else {
				ResponseStatusCode code = subscriptionFeeData.getResponseStatusCode();

				// A fault status shows a readable error and also stays on screen. The back stack
				// is popped only after a flagged fault under a successful status, or after an
				// unknown status.
				if (code == ResponseStatusCode.FAULT_RESPONSE) {
					Toast.makeText(callingActivity, ErrorUtils.getReadableErrorFromCode(callingActivity, subscriptionFeeData.getError().getErrorDetails()),
							Toast.LENGTH_LONG).show();
				} else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
					try {
						if (subscriptionFeeData != null) {
							// A reply can carry a successful status code and still be marked as a
							// fault. Then the enrollment-specific error text is shown and the
							// fragment is popped.
							if (subscriptionFeeData.isFaultResponse()) {
								Toast.makeText(callingActivity,
										ErrorUtils.getEnrollmentErrorString(callingActivity, subscriptionFeeData.getError().getErrorDetails()),
										Toast.LENGTH_LONG).show();
								// pop out of this screen
								callingActivity.getSupportFragmentManager().popBackStackImmediate();

							} else {
								// This is the only path on which the activity receives the fee
								// data.
								callingActivity.onEnrollmentSubscriptionFreeRetrieved(subscriptionFeeData);
							}
						} else {
							// Show error occurred popup
							Toast.makeText(callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
							// pop out of this screen
							callingActivity.getSupportFragmentManager().popBackStackImmediate();

						}
					} catch (Exception e) {
						// Any exception from showing the toast or popping the back stack is
						// printed and otherwise ignored.
						e.printStackTrace();
					}
				} else {
					Toast.makeText(callingActivity, R.string.code_9650000, Toast.LENGTH_LONG).show();
					// pop out of this screen
					callingActivity.getSupportFragmentManager().popBackStackImmediate();

				}
			}
		}
	}

	@Override
	protected Void doInBackground(Void... voids) {

		try {
			GetSubscriptionFeeRequest request = new GetSubscriptionFeeRequest();
			// Country and language are both taken from the locale that AppValues.getLocale returns
			// for the activity.
			request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
			request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());

			// NEW sends "02" with the enrollment token. RENEW sends "04" and UPGRADE sends "03".
			// Any other action leaves the request type unset but still sends the enrollment
			// number. On the non-NEW path a null enrollmentData throws, which the catch below
			// absorbs.
			if (this.enrollmentType == EnrollmentAction.NEW) {
				request.setRequestType("02");
				request.setEnrollmentToken(this.enrollmentToken);
			} else {
				if (this.enrollmentType == EnrollmentAction.RENEW) {
					request.setRequestType("04");
				} else if (this.enrollmentType == EnrollmentAction.UPGRADE) {
					request.setRequestType("03");
				}

				request.setEnrollmentNumber(this.enrollmentData.getEnrollmentInfo().getEnrollmentNumber());
			}

			Log.d("LoadIdentityVerification Request", "using android device");
			this.responseXML = callingActivity.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment",
					"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

			// parse the response if we got one
			if (!Utils.isNullOrEmpty(this.responseXML)) {

				this.subscriptionFeeData = ParseSubscriptionFeeResponse.parseResponse(this.responseXML);
			}
		} catch (Exception e) {
			// A failure while building, sending or parsing leaves subscriptionFeeData null.
			// onPostExecute then reports it with the generic code toast.
			e.printStackTrace();
		}

		return null;
	}
}
