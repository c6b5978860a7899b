/*
 * Fetches the SMS phone list for an enrollment number from the MCEnrollment web service and passes
 * the parsed reply to a listener. onPreExecute records GET_SMS_PHONE_NUMBERS as the activity's
 * current async action and shows a non-cancelable dialog. doInBackground builds the request from
 * the locale's country and language and the number from the first execute argument. onPostExecute
 * forwards the result, which is null if the reply was empty or was not parsed.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.request.GetSMSPhoneListRequest;
import com.galberio.mobile.webservices.enrollment.response.GetSMSPhoneListResponse;

public class LoadSMSList extends AsyncTask<String, Void, Void> {
	public interface OnLoadSMSListListener {
		public void onLoadSMSListRequestComplete(GetSMSPhoneListResponse response);
	}
	
	private OnLoadSMSListListener listener;
	
	private ProgressDialog dialog = null;
	private GetSMSPhoneListResponse smsPhoneList = null;
	private AppBase context;
	
	public LoadSMSList(AppBase context, OnLoadSMSListListener listener){
		this.context = context;
		this.listener = listener;
	}
	
	@Override
    protected void onPreExecute() {
		// Set before the request goes out, so the activity's CURRENT_ASYNC_TASK names this task
		// while it runs.
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.GET_SMS_PHONE_NUMBERS;
		dialog = context.showProgressDialog(context.getString(R.string.loading));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	@Override
    protected void onPostExecute(Void result) {
		
		// The listener must be non-null, and it can receive null, as described below.
		listener.onLoadSMSListRequestComplete(smsPhoneList);
    }
	
	@Override
	protected Void doInBackground(String... params) {
		
		GetSMSPhoneListRequest request = new GetSMSPhoneListRequest();
		request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());	
		// execute must be given the enrollment number as its first argument.
		request.setEnrollmentNumber(params[0]);
		request.buildXML();
		String xmlResponse = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

		// The reply is parsed only when it is non-empty and the activity's retryAction and
		// sessionExpired flags are both false; otherwise smsPhoneList stays null.
		if (!Utils.isNullOrEmpty(xmlResponse) && !context.retryAction && !context.sessionExpired) {
			smsPhoneList = ParseSMSPhoneListResponse.parseResponse(xmlResponse);
		}
		
		return null;
	}
}
