/*
 * Fetches the profile's stored credit card data through the Profile web service on a background
 * thread and hands it to the activity on the UI thread. onPreExecute can raise a non-cancelable
 * progress dialog. doInBackground sends the request, parses the XML reply into the response field,
 * and copies the card list only when there are no error details. onPostExecute closes the dialog
 * and picks one outcome: a no-data toast, an error display, or the activity's
 * onCreditCardRetrieved callback. The response and creditCardList fields carry the results from
 * the worker thread to that UI-thread step.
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
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrieveCreditCardInfoResponse;
import com.galberio.mobile.webservices.profile.request.ProfileRetrieveCreditCardInfoRequest;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveCreditCardInfoResponse;
import com.galberio.mobile.webservices.profile.type.CreditCardListEntry;

/**
 * Retrieves credit card data from the backend
 */
public class GetProfileCreditCard extends AsyncTask<Void, Void, CreditCardListEntry> {
	
	/**
	 * Stays null when the reply is empty or the send or parse throws; onPostExecute reads that
	 * null as "no data received".
	 */
	private ProfileRetrieveCreditCardInfoResponse response = null;
	private AppBase context = null;
	private ProgressDialog dialog = null;
	/**
	 * Assigned only when the parsed response has zero error details, so it stays null for any
	 * reply that reported errors.
	 */
	CreditCardListEntry creditCardList = null;
	private boolean showDialog = false;

	/**
	 * Class constructor
	 * @param baseActivity
	 */
	public GetProfileCreditCard(AppBase baseActivity) {
		context = baseActivity;
	}
	
	/**
	 * Class constructor
	 * @param baseActivity
	 * @param showDialog
	 */
	public GetProfileCreditCard(AppBase baseActivity, boolean showDialog) {
		context = baseActivity;
		this.showDialog = showDialog;
	}

	@Override
	protected void onPreExecute() {
		// The dialog is skipped when the activity's layout already has an lblLoading view, even if
		// showDialog is true. onPostExecute repeats the same test, so dismissal follows the same
		// condition.
		if (showDialog && context.findViewById(R.id.lblLoading) == null) {
			context.runOnUiThread(new Runnable() {
				public void run() {
					dialog = context.showProgressDialog(context.getResources().getString(R.string.loadingMCData));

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
	protected void onPostExecute(CreditCardListEntry result) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				if (showDialog && context.findViewById(R.id.lblLoading) == null) {
					context.dismissProgressDialog();
				}
				// Nothing is shown or delivered while the activity's retryAction flag is set.
				if (!context.retryAction) {
					if (response == null) {
						Utils.showToast(context, R.string.no_data_received);
					} else if (response.isFaultResponse()){
						ErrorUtils.showWelviNixError(context, response.getError().getErrorDetails());
					} else {
						// Passes creditCardList, which is still null if the reply carried error
						// details without being flagged as a fault.
						context.onCreditCardRetrieved(creditCardList);
					}
				}
			}
		});
	}

	@Override
	protected CreditCardListEntry doInBackground(Void... params) {
		ProfileRetrieveCreditCardInfoRequest request = new ProfileRetrieveCreditCardInfoRequest();
		
		try {
			Log.d("Profile Request", "using android device");
			String xmlResponse = context.sendWebServiceRequest(request, AppValues.wsDomain, "Profile", "http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0");

			if (!Utils.isNullOrEmpty(xmlResponse)) {
				response = ParseProfileRetrieveCreditCardInfoResponse.parseResponse(xmlResponse);
				
				// onPostExecute decides the outcome from response, not from this method's return
				// value.
				if (response.getError().getErrorDetails().size() == 0) {
					creditCardList = response.getCreditCardList();
				}
			}
		} catch (Exception ex) {
			// Exceptions are only printed. If the send or parse throws, response stays null and
			// the user sees the no-data toast.
			ex.printStackTrace();
		}
		return creditCardList;
	}
}
