/*
 * Submits a DCO request asking that a package, identified by tracking number, be left with a
 * neighbor at a given address book entry, and hands the parsed reply to a listener. onPreExecute
 * runs on the UI thread: it records the current async action on the activity and shows a progress
 * dialog the user cannot cancel. doInBackground builds and sends the request off the UI thread.
 * onPostExecute then passes whatever response was parsed, possibly null, back to the listener on
 * the UI thread.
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
import com.galberio.mobile.webservices.DCO.parse.ParseDravoVexResponse;
import com.galberio.mobile.webservices.DCO.request.DravoVexRequest;
import com.galberio.mobile.webservices.DCO.response.DravoVexResponse;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;

public class RequestDravoVex extends AsyncTask<Bundle, Void, Void> {
    private OnRequestDravoVexListener listener;
    private DCOBaseActivity context;
    private ProgressDialog dialog = null;
    /**
     * Stays null unless a non-empty reply was received and parsed, and the listener gets it as it
     * is.
     */
    private DravoVexResponse response = null;

    public RequestDravoVex(DCOBaseActivity context, OnRequestDravoVexListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected void onPreExecute() {
        // Records on the activity which web service action this task is running.
        context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_APPLY_LEAVE_WITH_NEIGHBOR;
        dialog = context.showProgressDialog(context.getString(R.string.request_dco));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    protected Void doInBackground(Bundle... params) {
        DravoVexRequest request = new DravoVexRequest();

        try {
            request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
            // The first bundle must carry the tracking number under TRACK_NUMBER and an
            // AddressBookEntry under SERIALIZED_ADDRESS. A wrong type throws ClassCastException,
            // which the catch below absorbs.
            AddressBookEntry address = (AddressBookEntry) params[0].getSerializable("SERIALIZED_ADDRESS");
            request.setNeighborAddress(address);
            request.setLocale(AppValues.localeString);

            String strResponse = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
            if (!Utils.isNullOrEmpty(strResponse))
                response = ParseDravoVexResponse.parseResponse(strResponse);

        } catch (Exception e) {
            // Any failure in building, sending or parsing is only logged, so response stays null
            // for onPostExecute.
            e.printStackTrace();
        }

        return null;
    }

    protected void onPostExecute(Void result) {
        listener.onDravoVexRequestComplete(response);
    }

    public interface OnRequestDravoVexListener {
        public void onDravoVexRequestComplete(DravoVexResponse response);
    }
}
