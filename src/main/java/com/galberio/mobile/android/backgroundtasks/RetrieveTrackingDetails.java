package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;
import android.util.Log;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse;
import com.galberio.mobile.webservices.track.request.TrackRequest;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import java.util.ArrayList;

/**
 * Requests tracking details for each number passed to execute and reports every response that
 * parses. The listener is skipped on retry or cancellation.
 */
public class RetrieveTrackingDetails extends AsyncTask<String, Void, Void> {

	/**
	 * Use the current application context to make the SOAP request
	 */
	private AppBase appContext = null;

	/**
	 * Object for interface implemented from the parent to handle the
	 * information returned
	 */
	private OnRetrieveTrackingDetailsListener trackListener = null;

	/**
	 * Tracking number that needs to be retrieved. This is received as a
	 * parameter in the parent class's execute function.
	 */
	private String trackNumber = "";

	/**
	 * Flag to check whether request is cancelled or not
	 */
	private boolean cancelled = false;

	/**
	 * The main UI context in which the app is running.
	 *
	 * @param context The main UI context in which the app is running
	 * @param listener The listener to handle the data returned
	 */
	public RetrieveTrackingDetails(AppBase context, OnRetrieveTrackingDetailsListener listener) {
		appContext = context;
		trackListener = listener;
	}

	/**
	 * Called before the background thread is executed. Sets the async task
	 */
	@Override
	protected void onPreExecute() {
		appContext.setCurrentAsyncTask(WebServiceAsyncAction.TRACKING_DETAILS);
	}

	/**
	 * Called in the background to perform the web service call to retrieve the
	 * tracking information.
	 *
	 * @param params Object array for different parameters that are passed in
	 */
	protected Void doInBackground(String... params) {

		trackNumber = params[0];
		// Only the first number is saved to preferences, even when several are passed.
		appContext.saveTrackNumToSharedPreferences(trackNumber);

		String requestOption = "1";

        // Logged-in users get request option "7" and MyChoice data; everyone else gets "1".
        if(AppValues.loggedIn){
            requestOption = "7";
        }

		getTrackingDetails(requestOption, params);

		return null;
	}

	/**
	 * Method that is called when the task gets cancelled.
	 */
	@Override
	protected void onCancelled() {
		cancelled = true;
		super.onCancelled();
	}

	/**
	 * The tracking details of each number are retrieved and stored.
	 *
	 * @param requestOption Request option to be passed to the webservice
	 * @param params Object array for different parameters that are passed in
	 */
	public void getTrackingDetails(String requestOption, String... params) {
		TrackRequest request = new TrackRequest();
		request.getRequest().getRequestOptions().add(requestOption);
		request.setTrackingOption("02");
		request.setUPSLocale(AppValues.localeString);

		// Each run creates a new list; this field is declared at the bottom of the class.
		responses = new ArrayList<TrackResponse>();

		for (String param : params) {
			// One request object is reused, so the inquiry list is cleared and each number is sent
			// in its own call.
			request.getInquiryNumbers().clear();
			request.getInquiryNumbers().add(param);

			if(AppValues.loggedIn){
				request.getMyChoiceRequest().setReturnMyChoiceType("2");
				request.getMyChoiceRequest().setUPSLocale(AppValues.localeString);
			}


			Log.d("Track Request", "using android device");
			String response = appContext.sendWebServiceRequest(request, AppValues.wsDomain, "Track", "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0");

			// "RETRY" and empty replies are skipped, so the list may be shorter than the input or
			// empty.
			if (!Utils.isNullOrEmpty(response) && !response.equals("RETRY")) {
				TrackResponse respObj = ParseTrackResponse.parseResponse(response);

				if (respObj != null) {
					responses.add(respObj);
				}
			}
		}

		return;
	}

	/**
	 * Once the retrieval is done, notify the main thread through the
	 * established listener
	 */
	@Override
	protected void onPostExecute(Void result) {
		// The retry flag is read from the shared app context, so a retry set by another task also
		// suppresses this callback.
		if (!appContext.retryAction && !cancelled && trackListener != null) {
			trackListener.onRetrieveTrackingDetails(responses);
		}
	}

	/**
	 * The classes that use this async task must implement this interface to
	 * receive the result from the background tasks
	 *
	 */
	public interface OnRetrieveTrackingDetailsListener {
		public void onRetrieveTrackingDetails(ArrayList<TrackResponse> responses);
	}

	private ArrayList<TrackResponse> responses;
}
