/*
 * Retrieves the profile's user information through the Profile web service off the UI thread and
 * passes it to a caller-supplied listener. doInBackground stores the parsed reply in the response
 * field and returns nothing, so onPostExecute works only from that field. It closes the optional
 * progress dialog, then shows a no-data toast, shows the fault's error details, or calls the
 * listener. Every outcome is suppressed while the activity's retryAction flag is set.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrieveUserInfoResponse;
import com.galberio.mobile.webservices.profile.request.ProfileRetrieveUserInfoRequest;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveUserInfoResponse;
import com.galberio.mobile.webservices.profile.type.UserInfo;

public class GetProfileUPSAccounts extends AsyncTask<Void, Void, Void> {

	/**
	 * Written on the worker thread and read in onPostExecute. Null means the reply was empty or
	 * the request or parse threw.
	 */
	private ProfileRetrieveUserInfoResponse response = null;
	private AppBase context = null;
	private ProgressDialog dialog = null;
	private boolean showDialog = false;
	/**
	 * Optional; when it is null, a successful reply is dropped without any feedback.
	 */
	private RetrieveProfileAccountListener profileListener = null;

	public interface RetrieveProfileAccountListener {
		public void onRetrieveUPSAcccount(UserInfo userInformation);
	}

	public GetProfileUPSAccounts(AppBase baseActivity, RetrieveProfileAccountListener listener) {
		context = baseActivity;
		profileListener = listener;
	}

	public GetProfileUPSAccounts(AppBase baseActivity, boolean showDialog, RetrieveProfileAccountListener listener) {
		context = baseActivity;
		this.showDialog = showDialog;
		profileListener = listener;
	}

	@Override
	protected void onPreExecute() {
		// Here the dialog depends only on showDialog, with no check for an lblLoading view as in
		// GetProfileCreditCard.
		if (showDialog) {
			context.runOnUiThread(new Runnable() {
				public void run() {
					dialog = context.showProgressDialog(context.getResources().getString(R.string.loading));

					dialog.setIndeterminate(true);
					dialog.setCancelable(false);
					if(!dialog.isShowing()){
						dialog.show();
					}
				}
			});
		}
	}

	@Override
	protected void onPostExecute(Void result) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				if (showDialog) {
					context.dismissProgressDialog();
				}
				if (!context.retryAction) {
					if (response == null) {
						Utils.showToast(context, R.string.no_data_received);
					} else if (response.isFaultResponse()){
						ErrorUtils.showWelviNixError(context, response.getError().getErrorDetails());
					} else if (response.getError().getErrorDetails().size() == 0 && profileListener != null && response.getUserInformation() != null) {
						profileListener.onRetrieveUPSAcccount(response.getUserInformation());
					}
				}
			}
		});
	}

	@Override
	protected Void doInBackground(Void... params) {
		ProfileRetrieveUserInfoRequest request = new ProfileRetrieveUserInfoRequest();
		
		try {
			Log.d("Profile Request", "using android device");
			String xmlResponse = context.sendWebServiceRequest(request, AppValues.wsDomain, "Profile", "http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0");

			if (!Utils.isNullOrEmpty(xmlResponse)) {
				response = ParseProfileRetrieveUserInfoResponse.parseResponse(xmlResponse);
			}
		} catch (Exception ex) {
			// Exceptions are only printed, which leaves response null so onPostExecute shows the
			// no-data toast.
			ex.printStackTrace();
		}
		return null;
	}
}
