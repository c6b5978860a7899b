/*
 * Deletes one tracking number in the background while an indeterminate progress dialog is shown.
 * When a user is signed in, it first asks the track-history web service to delete the number and
 * only touches the local database if that reply reports success. Otherwise it goes straight to the
 * local database. The shared deleted flag becomes the task's result. onPostExecute then notifies
 * the listener, shows a toast and closes the page, unless the host screen has set retryAction.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.database.TrackingNumberQueryHelper;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.track.history.parse.ParseTrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.request.TrackHistoryDeleteRequest;
import com.galberio.mobile.webservices.track.history.response.TrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.type.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DeleteTrackingNumber extends AsyncTask<String, Void, Boolean> {

    private ProgressDialog dialog = null;
    private String trackNum = "";
    /**
     * Starts true and is only ever cleared, by an exception or a failed web-service reply. A null
     * or blank number skips all work and so still yields true.
     */
    private boolean deleted = true;
    private AppBase context = null;
    private TrackingNumberQueryHelper dbHelper = null;
    private onTrackingItemDeleteListener listener = null;

    /**
     * The database helper is built at once from the host screen, so it exists before the
     * background work reads it.
     */
    public DeleteTrackingNumber(AppBase context, onTrackingItemDeleteListener deleteListener) {
        this.context = context;
        dbHelper = new TrackingNumberQueryHelper(context);
        listener = deleteListener;
    }

    public void setOnDeleteListener(onTrackingItemDeleteListener deleteListener) {
        listener = deleteListener;
    }

    @Override
    protected void onPreExecute() {

        // Records on the host which web-service action is running before any request is made.
        context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DELETE_TRACKING_DATA;

        dialog = context.showProgressDialog(context.getString(R.string.deleteTrackingNumber));
        dialog.setIndeterminate(true);
        dialog.show();
    }

    @Override
    protected Boolean doInBackground(String... params) {

        // Only the first argument is read; the task expects the tracking number there.
        trackNum = params[0];

        if (trackNum != null && !Utils.isNullOrEmpty(trackNum.trim())) {
            try {
                // The global login flag picks the path. The signed-in path calls
                // deleteFromDatabase itself, but only after the server confirms.
                if (AppValues.loggedIn)
                    deleteFromTrackHistory();
                else
                    deleteFromDatabase();
            } catch (Exception e) {
                // An exception on either path is logged and turned into a false result instead of
                // ending the task.
                e.printStackTrace();
                deleted = false;
            }
        }

        return deleted;
    }

    private void deleteFromDatabase() {

        if (dbHelper != null) {
            // A null row means there is nothing stored; deleted is left as it is, so the task
            // still reports success.
            TrackingItem trackItem = dbHelper.getRow(trackNum);

            if (trackItem != null) {
                // A row with a non-blank sync flag is kept and marked with today's date as its
                // delete flag, for example "2024-03-05"; an unsynced row (a blank or null sync
                // flag, as SaveToDb stores it with nobody signed in) is removed outright.
                if (trackItem.getSyncFlag() != null && !trackItem.getSyncFlag().trim().equals("")) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    trackItem.setDeleteFlag(dateFormat.format(new Date()));

                    dbHelper.updateRow(trackItem);
                } else
                    dbHelper.deleteRow(trackItem.getRowId(), trackItem.getTrackingNumber());
            }
        }
    }

    private void deleteFromTrackHistory() {

        TrackHistoryDeleteRequest deleteReq = new TrackHistoryDeleteRequest();
        ArrayList<String> delTrackNumbers = new ArrayList<String>();
        delTrackNumbers.add(trackNum);

        deleteReq.setInquiryNumbers(delTrackNumbers);

        UserData userInfo = new UserData();
        userInfo.setLocale(AppValues.localeString);
        deleteReq.setUserData(userInfo);

        deleteReq.getRequest().getTransactionReference().setCustomerContext("delete");

        Log.d("Delete Request", "using android device");
        // An empty response means no reply was received; the local row is then left alone, and the
        // task reports failure.
        String soapResponse = context.sendWebServiceRequest(deleteReq, AppValues.wsDomain, "TrackHistory",
                "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0");

        if (!soapResponse.equals("")) {
            TrackHistoryResponse historyResponse = ParseTrackHistoryResponse.parseResponse(soapResponse);

            // A null parse result and a non-success reply both count as failure, and the local row
            // is then not touched.
            if (historyResponse != null && historyResponse.isSuccessResponse())
                deleteFromDatabase();
            else
                deleted = false;
        } else
            deleted = false;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        context.dismissProgressDialog();

        // While the host has flagged a retry, the task stays silent: no listener call, no toast
        // and no page close.
        if (!context.retryAction) {

            if (result) {

                // The listener hears about the number only on a true result.
                if (listener != null)
                    listener.onTrackingNumberDeleted(trackNum);

                Utils.showToast(context,
                        context.getString(R.string.track_delete_text_1)
                                + trackNum
                                + context.getString(R.string.track_delete_text_2));
            } else {

                // show the failed response
                Utils.showToast(context,
                        R.string.error_removing_tracking_number);
            }

            // The page closes after either toast, so success and failure both leave the screen.
            context.closePage();
        }
    }

    /**
     * Callback run on the UI thread with the number that was just deleted.
     */
    public interface onTrackingItemDeleteListener {
        public void onTrackingNumberDeleted(String trackNumber);
    }
}
