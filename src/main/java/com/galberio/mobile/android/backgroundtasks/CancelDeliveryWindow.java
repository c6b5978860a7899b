/*
 * Cancels a delivery window for the tracking number passed as the first argument to execute, and
 * reports the parsed reply. onPreExecute sets CURRENT_ASYNC_TASK on the AppBase and shows a
 * spinner that cannot be cancelled. doInBackground builds and sends the request and stores the
 * parsed reply. onPostExecute passes that stored field to the listener.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseCancelDeliveryWindowResponse;
import com.galberio.mobile.webservices.DCO.request.CancelDeliveryWindowRequest;
import com.galberio.mobile.webservices.DCO.response.CancelDeliveryWindowResponse;

public class CancelDeliveryWindow extends AsyncTask<String, Void, Void> {

	private AppBase context;
	private OnCancelDeliveryWindowRequestListener listener;
	private CancelDeliveryWindowResponse response = null;
	private ProgressDialog dialog = null;

	public CancelDeliveryWindow(AppBase context, OnCancelDeliveryWindowRequestListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.CANCEL_CDW;
		dialog = context.showProgressDialog(context.getString(R.string.submitting));

		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onPostExecute(Void result) {
		listener.onCancelDeliveryWindowRequestComplete(response);
	}

	@Override
	protected Void doInBackground(String... params) {
		CancelDeliveryWindowRequest request = new CancelDeliveryWindowRequest();

		// Only params[0] is used, so execute must be given at least one tracking number.
		request.setTrackingNumber(params[0]);
		request.setLocale(AppValues.localeString);
		request.buildXML();

		String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO",
				"http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");

		// response stays null when the reply is null or empty, and the listener then receives
		// null.
		if (!Utils.isNullOrEmpty(responseXML)) {
			response = ParseCancelDeliveryWindowResponse.parseResponse(responseXML);
		}

		return null;
	}

	/**
	 * Called on the UI thread with the parsed reply or null.
	 */
	public static interface OnCancelDeliveryWindowRequestListener {
		public void onCancelDeliveryWindowRequestComplete(CancelDeliveryWindowResponse response);
	}
}
