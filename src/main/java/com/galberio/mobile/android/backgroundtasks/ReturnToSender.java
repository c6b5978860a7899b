/*
 * Submits a DCO return-to-sender request for a tracking number with a reason and requester
 * contact, and passes the parsed reply to a listener. onPreExecute records the action on the
 * activity and shows a progress dialog that cannot be cancelled. doInBackground fills the request
 * from the first bundle, calls buildXML and sends it off the UI thread. onPostExecute hands over
 * the response, which stays null if the reply was null or empty.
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
import com.galberio.mobile.webservices.DCO.parse.ParseReturnToSenderResponse;
import com.galberio.mobile.webservices.DCO.request.ReturnToSenderRequest;
import com.galberio.mobile.webservices.DCO.response.ReturnToSenderResponse;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;

public class ReturnToSender extends AsyncTask<Bundle, Void, Void> {

    private ReturnToSenderResponse response;
    private OnReturnToSenderRequestListener listener;
    private DCOBaseActivity context;
    private ProgressDialog dialog = null;

    public ReturnToSender(DCOBaseActivity context, OnReturnToSenderRequestListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected void onPreExecute() {
        // Records on the activity which web service action this task is running.
        context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_APPLY_RETURN_TO_SENDER;
        dialog = context.showProgressDialog(context.getString(R.string.submitting));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected Void doInBackground(Bundle... params) {
        ReturnToSenderRequest request = new ReturnToSenderRequest();
        // The first bundle is read under TRACK_NUMBER, RETURN_TO_SENDER_REASON and ContantInfo (a
        // serialized ContactInfo); the caller must use these exact keys.
        request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
        request.setLocale(AppValues.localeString);
        request.setReturnReason(params[0].getString("RETURN_TO_SENDER_REASON"));
        request.setRequesterContactInfo((ContactInfo) params[0].getSerializable("ContantInfo"));
        request.buildXML();

        String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
        if (!Utils.isNullOrEmpty(responseXML))
            response = ParseReturnToSenderResponse.parseResponse(responseXML);


        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The listener is called even when response is null, so it must handle an empty or missing
        // reply.
        listener.onReturnToSenderRequestCompleted(response);
    }

    public interface OnReturnToSenderRequestListener {
        public void onReturnToSenderRequestCompleted(
                ReturnToSenderResponse response);
    }

}
