/*
 * Looks up the nickname saved for a tracking number by sending a track-history retrack request in
 * the background, with no progress dialog. Only the first argument passed to execute is used. The
 * nickname of the first history entry in the reply is kept and handed to the listener on the UI
 * thread. The listener receives null when nothing was found.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.track.history.parse.ParseTrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.request.TrackHistoryRetrackRequest;
import com.galberio.mobile.webservices.track.history.response.TrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.type.TrackHistoryData;

import java.util.ArrayList;

public class RetrieveTrackProfileData extends AsyncTask<String, Void, Void> {
	private AppBase context;
	/**
	 * Stays null unless a parsed reply holds at least one history entry.
	 */
	private String nickName;

	public interface OnRetrieveTrackProfileDataListener {
		public void onRetrieveTrackProfileDataRequestComplete(
				String nickNameResult);
	}

	private OnRetrieveTrackProfileDataListener listener;

	public RetrieveTrackProfileData(AppBase context,
			OnRetrieveTrackProfileDataListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected Void doInBackground(String... trackingNumbers) {
		// The current async action is set from doInBackground, which runs on the worker thread
		// rather than the UI thread.
		context.setCurrentAsyncTask(WebServiceAsyncAction.TRACK_HISTORY);

		// Only trackingNumbers[0] is looked up. A null or empty value skips the request, and the
		// listener receives null.
		if (!Utils.isNullOrEmpty(trackingNumbers[0])) {
			try {
				ArrayList<String> trackingList = new ArrayList<String>();
				trackingList.add(trackingNumbers[0]);

				TrackHistoryRetrackRequest retrackRequest = new TrackHistoryRetrackRequest();
				retrackRequest.setInquiryNumbers(trackingList);

				retrackRequest.getUserData().setLocale(AppValues.localeString);
				// The request is tagged with customer context "retrack".
				retrackRequest.getRequest().getTransactionReference()
						.setCustomerContext("retrack");

				String result = context.sendWebServiceRequest(retrackRequest,
						AppValues.wsDomain, "TrackHistory",
						"http://www.galberio.com/XMLSchema/XOLTWS/"
								+ "TrackHistory/v1.0");

				if (!Utils.isNullOrEmpty(result)) {
					TrackHistoryResponse retrackResponse = ParseTrackHistoryResponse
							.parseResponse(result);

					// The nickname is read from entry 0 only; an empty history list leaves it
					// null.
					if (retrackResponse != null
							&& retrackResponse.getTrackHistoryData().size() > 0) {
						nickName = ((TrackHistoryData) retrackResponse.getTrackHistoryData()
								.get(0)).getInquiryNickname();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs even when the lookup failed, so the listener must accept a null nickname.
		listener.onRetrieveTrackProfileDataRequestComplete(nickName);
	}

}
