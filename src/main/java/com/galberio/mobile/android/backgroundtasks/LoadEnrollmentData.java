/*
 * Fetches enrollment information for the enrollment number passed as the first execute argument
 * and hands the parsed MCEnrollmentResponse, or null, to a listener on the UI thread. Before the
 * request it switches the activity's view animator to its first child and sets the loading label.
 * It shows no progress dialog and calls the listener whatever retryAction holds.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.mychoice.preferences.PreferencesMainActivity;
import com.galberio.mobile.android.util.DebugUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentInformationRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

public class LoadEnrollmentData extends AsyncTask<String, Void, Void> {

	private MCEnrollmentResponse response = null;
	private PreferencesMainActivity context;
	private OnLoadEnrollmentDataRequestListener listener;

	public LoadEnrollmentData(PreferencesMainActivity context, 
			OnLoadEnrollmentDataRequestListener listener){

		super();
		
		this.context = context;
		this.listener = listener;
	}
	
	protected void onPreExecute() 
	{
		context.setCurrentAsyncTask(WebServiceAsyncAction.LOAD_ENROLLMENT);

		if (context.getViewAnimator() != null) {
			// Child 0 is expected to hold the lblLoading view; the null checks let the task run
			// when the animator or the label is absent.
			context.getViewAnimator().setDisplayedChild(0);

			TextView lblLoading = (TextView) context.getViewAnimator()
					.findViewById(R.id.lblLoading);
			
			if (lblLoading != null) {
			lblLoading.setText(R.string.refreshingPreferencesData);
			}
		}
	}

	protected Void doInBackground(String... params) {
		GetEnrollmentInformationRequest request = new GetEnrollmentInformationRequest();

		request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
		// execute must be given at least one argument; with none, this throws
		// ArrayIndexOutOfBoundsException on the background thread.
		request.setEnrollmentNumber(params[0]);
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");
				
		try {
			String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", 
					"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			
			if (!Utils.isNullOrEmpty(responseXML)) {
				response = ParseMCEnrollmentResponse.parseResponse(responseXML);

				// Runs only for a non-empty reply, after parsing, and writes the raw XML to debug
				// output.
				DebugUtils.sliceStringToOutput(responseXML);
			}
			
		} catch (Exception ex) {
		}

		return null;
	}

	protected void onPostExecute(Void sResponse) 
	{
		// response stays null on an empty reply or a swallowed exception, so the listener has to
		// handle null.
		listener.onLoadEnrollmentDataRequestComplete(response);
	}

	public interface OnLoadEnrollmentDataRequestListener 
	{
		void onLoadEnrollmentDataRequestComplete(MCEnrollmentResponse response);
	}
}
