/*
 * Cancels a DCO request for one tracking number in the background and passes the parsed cancel
 * reply to a listener. onPreExecute writes the action straight into the activity's
 * CURRENT_ASYNC_TASK field and shows a spinner that cannot be cancelled. doInBackground fills the
 * request from the Bundle, sends it and stores the parsed reply. onPostExecute hands that response
 * field to the listener, and it stays null on any failure.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseDCOCancelResponse;
import com.galberio.mobile.webservices.DCO.request.DCOCancelRequest;
import com.galberio.mobile.webservices.DCO.response.DCOCancelResponse;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;

public class CancelDCORequest extends AsyncTask<Bundle, Void, Void> {

	private DCOBaseActivity context = null;
	private DCOCancelListener listener;
	private ProgressDialog dialog = null;
	private DCOCancelResponse response = null;

	public CancelDCORequest(DCOBaseActivity context, DCOCancelListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.CANCEL_DCO;
		dialog = context.showProgressDialog(context.getString(R.string.cancel_dco));

		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}


	@Override
	protected Void doInBackground(Bundle... params) {
		DCOCancelRequest request = new DCOCancelRequest();

		// Reading the Bundle, sending and parsing share one try block. Any failure, such as a
		// value under "ContantInfo" that is not a ContactInfo, prints a stack trace and leaves
		// response null.
		try {
			request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
			request.setRequestType(params[0].getString("DCO_REQUEST_TYPE"));
			request.setLocale(AppValues.localeString);
			// The contact details are read under the key "ContantInfo", spelled exactly as shown,
			// so callers must store them under that key.
			request.setRequesterContactInformation((ContactInfo) params[0].getSerializable("ContantInfo"));

			String strResponse = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO",
					"http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");

			if (!Utils.isNullOrEmpty(strResponse)) {
				response = ParseDCOCancelResponse.parseResponse(strResponse);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		listener.onDCOCancelled(response);
	}

	/**
	 * Called on the UI thread with the parsed cancel reply or null.
	 */
	public static interface DCOCancelListener {
		public void onDCOCancelled(DCOCancelResponse response);
	}
}
