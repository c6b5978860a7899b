/*
 * Requests the leave-at list from the MCEnrollment service, using the first execute argument as
 * the driver release indicator. It passes the parsed GetLeaveAtListResponse, or null on an empty
 * reply, to the listener. A non-cancelable progress dialog is shown in onPreExecute, and this
 * class never dismisses it.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetLeaveAtListResponse;
import com.galberio.mobile.webservices.enrollment.request.GetLeaveAtListRequest;
import com.galberio.mobile.webservices.enrollment.response.GetLeaveAtListResponse;

public class LoadLeaveAtList extends AsyncTask<Boolean, Void, Void> {

	private GetLeaveAtListResponse response = null;
	private ProgressDialog dialog = null;
	private AppBase context;
	private OnLoadLeaveAtListRequestListener listener;
	

	public LoadLeaveAtList(AppBase context, OnLoadLeaveAtListRequestListener listener){
		this.context = context;
		this.listener = listener;
	}

	public interface OnLoadLeaveAtListRequestListener
	{
		public void onLoadLeaveAtListRequestComplete(GetLeaveAtListResponse data);

	}
	
	@Override
    protected void onPreExecute() {
		context.setCurrentAsyncTask(WebServiceAsyncAction.PREF_LOAD_LEAVE_AT);

    	dialog = context.showProgressDialog(context.getString(R.string.loadingLeaveAtList));
    	dialog.setIndeterminate(true);
    	dialog.setCancelable(false);
    	dialog.show();
    }
	
	@Override
	protected void onPostExecute(Void result) {
		// Runs whatever retryAction holds; response is null when the reply was empty.
		listener.onLoadLeaveAtListRequestComplete(response);
	}
	

	@Override
	protected Void doInBackground(Boolean... params) {
  	GetLeaveAtListRequest request = new GetLeaveAtListRequest();
  	
  	request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
  	request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
  	
  	// execute must be given at least one Boolean argument, since params[0] is read here without a
  	// check.
  	request.setDriverReleaseIndicator(params[0]);

  	request.buildXML();

  		// No try/catch surrounds this call or the parse, so any exception they raise is not
  		// swallowed here.
  		String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			if (!Utils.isNullOrEmpty(responseXML)) {
				response = ParseGetLeaveAtListResponse.parseResponse(responseXML);
 			 }

		return null;
	}

}
