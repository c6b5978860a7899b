/*
 * Sends a package setting and an enrollment number to the "MCEnrollment" web service off the UI
 * thread and hands the parsed reply to a listener. onPreExecute runs first on the UI thread: it
 * records the current action on the shared AppBase and shows a progress dialog that cannot be
 * cancelled. doInBackground then builds, sends and parses the request into the response field.
 * onPostExecute passes that field to the listener on the UI thread. The caller must put both
 * values in the first Bundle given to execute.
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
import com.galberio.mobile.webservices.enrollment.request.UpdateSurePostOrBasicPackageSettingRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.SurePostOrBasicPackageSetting;

public class SubmitSurePostDeliveryAlert extends AsyncTask<Bundle, Void, Void> {
	/**
	 * Shared activity base that supplies strings, the progress dialog, the locale and the network
	 * call, and tracks which web-service action is current.
	 */
	private AppBase context;
	private ProgressDialog dialog;
	private OnSubmitSurePostDeliveryAlertListener listener;
	private SurePostOrBasicPackageSetting surePostOrBasicPackageSetting = null;
	/**
	 * Stays null unless a non-empty reply is parsed, so the listener must accept null.
	 */
	private MCEnrollmentResponse response = null;
	
	
	public interface OnSubmitSurePostDeliveryAlertListener {
		public abstract void onSubmitSurePostDeliveryAlertRequestComplete(MCEnrollmentResponse response);
	}

	public SubmitSurePostDeliveryAlert(AppBase context, OnSubmitSurePostDeliveryAlertListener listener) {
		this.context = context;
		this.listener = listener;
	}

	protected void onPreExecute() {
		// Set before the dialog appears so AppBase can tell which request is in flight.
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.PREF_SURE_POST;
		dialog = context.showProgressDialog(context
				.getString(R.string.savingString));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	protected void onPostExecute(Void result) {
		// Receives null when the reply was empty or when any exception was thrown in
		// doInBackground.
		listener.onSubmitSurePostDeliveryAlertRequestComplete(response);
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		try {
			// Only the first bundle is read; a missing key yields a null setting.
			surePostOrBasicPackageSetting = (SurePostOrBasicPackageSetting)params[0].getSerializable("SERIALIZED_SUREPOST_PACKAGE_SETTING");
			UpdateSurePostOrBasicPackageSettingRequest request = new UpdateSurePostOrBasicPackageSettingRequest();
			// Country and language both come from the locale AppValues derives from the context.
			request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
			request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
			request.setEnrollmentNumber(params[0].getString("EnrollmentNumber"));
			request.setsPbPsetting(surePostOrBasicPackageSetting);
			request.getSupportedMediaTypes().add("04");
			request.getSupportedMediaTypes().add("12");
			request.getSupportedMediaTypes().add("01");
			request.getSupportedMediaTypes().add("05");
			request.buildXML();
			String responseXML = context.sendWebServiceRequest(request,
					AppValues.wsDomain, "MCEnrollment",
					"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			// A null or empty reply skips parsing and leaves response null.
			if (!Utils.isNullOrEmpty(responseXML)) {
				response = ParseMCEnrollmentResponse
						.parseResponse(responseXML);
			}						
		} catch (Exception e) {
		}
		
		// The result travels through the response field, not through this return value.
		return null;
	}
}
