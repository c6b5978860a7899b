/*
 * Saves a nickname for a tracking number and reports success through a toast and optional
 * callbacks. When the user is logged in, it sends a nickname-only track-history update to the
 * server. If the server returns the matching "update" context, the nickname is also written to the
 * local tracking row. When logged out, it writes only to the local row and refreshes its
 * timestamp. The Boolean result drives the activity callback, the optional listener and the
 * success or error toast.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.track.history.parse.ParseTrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.request.TrackHistoryUpdateRequest;
import com.galberio.mobile.webservices.track.history.response.TrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.type.TrackHistoryData;
import com.galberio.mobile.webservices.track.history.type.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SavePackageNickName extends AsyncTask<String, Void, Boolean> {

	private ProgressDialog dialog = null;
	/**
	 * Becomes the task's result; it stays false unless one of the save paths sets it.
	 */
	private boolean updated = false;
	private AppBase context = null;
	private String trackingNumber = "";
	private String nickName = "";

	public interface OnNickNameChangeListener {
		public void onNickNameChanged(String trackingNumberValue,
				String nickNameValue);
	}

	private OnNickNameChangeListener nameChangeListener;

	/**
	 * Without a listener, success is reported only to the activity's own onNickNameChanged.
	 */
	public SavePackageNickName(AppBase context) {
		this.context = context;
	}

	public SavePackageNickName(AppBase context,
			OnNickNameChangeListener listener) {
		this.context = context;
		this.nameChangeListener = listener;
	}

	@Override
	protected void onPreExecute() {
		// This task writes CURRENT_ASYNC_TASK directly rather than through setCurrentAsyncTask, as
		// the other tasks do.
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.SAVE_NICK_NAME;
		// The dialog is created only once per task instance and reused if it already exists.
		if (dialog == null) {
			dialog = context.showProgressDialog(context
					.getString(R.string.save_nick_name));
			dialog.setIndeterminate(true);
		}
		dialog.show();

	}

	@Override
	protected Boolean doInBackground(String... args) {
		// args[0] is the tracking number and args[1] the nickname. A null tracking number skips
		// all work and returns false.
		if (args[0] != null) {
			this.trackingNumber = args[0];
			this.nickName = args[1];

			try {
				if (AppValues.loggedIn) {

					TrackHistoryUpdateRequest updateRequest = new TrackHistoryUpdateRequest();

					updateRequest.getRequest().getTransactionReference()
							.setCustomerContext("update");
					// Only the nickname is updated on the server, not the rest of the tracking
					// record.
					updateRequest.setUpdateNicknameOnlyIndicator(true);

					TrackHistoryData trackingData = new TrackHistoryData();
					trackingData.setInquiryNumber(trackingNumber);
					// The nickname is HTML-encoded for the request, but the raw value is what gets
					// stored locally and passed to callbacks.
					trackingData.setInquiryNickname(TextUtils
							.htmlEncode(nickName));

					ArrayList<TrackHistoryData> trackingArray = new ArrayList<TrackHistoryData>();
					trackingArray.add(trackingData);
					updateRequest.setTrackHistoryData(trackingArray);

					UserData userInfo = new UserData();
					userInfo.setLocale(AppValues.localeString);
					updateRequest.setUserData(userInfo);

					String result = context.sendWebServiceRequest(updateRequest,
							AppValues.wsDomain, "TrackHistory",
							"http://www.galberio.com/XMLSchema/XOLTWS/TrackHistory/v1.0");

					if (!Utils.isNullOrEmpty(result)) {
						TrackHistoryResponse updateResponse = ParseTrackHistoryResponse
								.parseResponse(result);

						// The reply counts only if its transaction customer context echoes
						// "update", matching the value set on the request.
						if (updateResponse != null
								&& updateResponse.getResponse()
										.getTransactionReference()
										.getCustomerContext().equals("update")) {
							// A failure while updating the local row is swallowed, so it does not
							// change the result taken from the server.
							try {
								if (updateResponse.isSuccessResponse()) {
									TrackingItem updateItem = TrackingUtils.getTrackingItemFromDatabase(
													context, trackingNumber);

									if (updateItem != null) {
										updateItem.setShipmentNickName(nickName);

										TrackingUtils.saveTrackingItemToDatabase(
												context, updateItem);
									}
								}
							} catch (Exception ex) {

							}
							// Set once the server response matches, from whether isSuccessResponse was
							// true.
							updated = updateResponse.isSuccessResponse();
						}
					}
				} else {

					// When logged out there is no server call, and success means only that a local
					// row existed and was rewritten.
					TrackingItem localItem = TrackingUtils.getTrackingItemFromDatabase(context,
							trackingNumber);

					if (localItem != null) {
						localItem.setShipmentNickName(nickName);
						// The "kk" pattern gives hours 1-24, and the result replaces the row's
						// timestamp.
						SimpleDateFormat simpleDateFormattedFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss:SSS");
						localItem.setTimestamp(simpleDateFormattedFormat.format(new Date()));

						TrackingUtils.saveTrackingItemToDatabase(context,
								localItem);

						updated = true;
					}
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return updated;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// check for retry action
		if (!context.retryAction) {
			// On success, the activity is notified first, then the optional listener, both with
			// the raw nickname.
			if (result) { // if nick name updated
				context.onNickNameChanged(trackingNumber, nickName);
				if (nameChangeListener != null) {
					nameChangeListener
							.onNickNameChanged(trackingNumber, nickName);
				}
			}
		}

		// The dialog is dismissed and a toast shown even while retrying, though the callbacks
		// above are skipped then.
		context.dismissProgressDialog();

		if (result) {
			Utils.showToast(context, R.string.save_nickname_success);
		} else {
			Utils.showToast(context, R.string.error_saving_nickname);
		}
	}
}
