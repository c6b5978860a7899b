/*
 * Sends the alert list from the Bundle in one enrollment call and, only when that call succeeds,
 * fetches the updated alert options in a second call. Both calls run one after the other on the
 * background thread, and their results are stored in two fields that onPostExecute passes together
 * to the listener. alertsResp is null whenever the first call failed, returned nothing or did not
 * report success.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetDeliveryAlertOptionsResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetDeliveryAlertOptionsRequest;
import com.galberio.mobile.webservices.enrollment.request.UpdateSyleRixRequest;
import com.galberio.mobile.webservices.enrollment.response.GetDeliveryAlertOptionsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

import java.util.ArrayList;

public class DeleteAllPreferenceAlerts extends AsyncTask<Bundle, Void, Void> {

    private AppBase context = null;
    private OnDeleteAllPreferenceAlertsRequestListener listener;
    private ProgressDialog dialog = null;
    private MCEnrollmentResponse response = null;
    /**
     * Filled by getNewAlerts only after a successful update, and null otherwise.
     */
    private GetDeliveryAlertOptionsResponse alertsResp = null;

    public DeleteAllPreferenceAlerts(AppBase context, OnDeleteAllPreferenceAlertsRequestListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        context.setCurrentAsyncTask(WebServiceAsyncAction.DELETE_PREF_ALERTS);
        dialog = context.showProgressDialog(context.getString(R.string.submittingDeliveryAlertRequest));

        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onDeleteAllPreferenceAlertsRequestComplete(response, alertsResp);
    }

    @Override
    protected Void doInBackground(Bundle... params) {

        UpdateSyleRixRequest request = new UpdateSyleRixRequest();
        request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
        request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());


        // The enrollment number comes from the "EnrollmentNumber" key, and only params[0] is read.
        request.setEnrollmentNumber(params[0].getString("EnrollmentNumber"));

        // delete alerts list
        ArrayList alerts = (ArrayList) params[0].getSerializable("SERIALIZED_DELIVERY_ALERTS_LIST");
        // The list stored under "SERIALIZED_DELIVERY_ALERTS_LIST" is cast to a raw ArrayList and
        // passed to setSyleRix as it is.
        request.setSyleRix(alerts);

        // The four media-type codes are the same as, and in the same order as, those sent in
        // AddHouseholdMember.
        request.getSupportedMediaTypes().add("04");
        request.getSupportedMediaTypes().add("12");
        request.getSupportedMediaTypes().add("01");
        request.getSupportedMediaTypes().add("05");
        request.buildXML();

        // An exception from either call, including one thrown inside getNewAlerts, is swallowed.
        // Example: if the update succeeds but getNewAlerts throws, response holds the success
        // reply and alertsResp stays null.
        try {
            String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment",
                    "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
            if (!Utils.isNullOrEmpty(responseXML)) {
                // if there is a valid response, make another call to get the new alerts list
                response = ParseMCEnrollmentResponse.parseResponse(responseXML);
                // Example: a parsed reply whose isSuccessResponse is false leaves alertsResp null,
                // while response still reaches the listener.
                if (response != null && response.isSuccessResponse()) {
                    alertsResp = getNewAlerts();
                }
            }
        }
        catch (Exception e) {
            // contact failed or failure in parsing
        }

        return null;
    }

    /**
     * Builds an alert-options request that carries only the locale, sends it to the same
     * MCEnrollment endpoint, and returns the parsed reply, or null for a null or empty reply. It
     * catches nothing, so exceptions reach the caller, which here is doInBackground.
     */
    public GetDeliveryAlertOptionsResponse getNewAlerts() {
        // This local variable hides the field of the same name, so the method never writes the
        // field.
        GetDeliveryAlertOptionsResponse response = null;
        GetDeliveryAlertOptionsRequest request = new GetDeliveryAlertOptionsRequest();
        request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
        request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
        request.buildXML();
        String responseXML;
        responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment",
                "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
        if (!Utils.isNullOrEmpty(responseXML)) {
            response = ParseGetDeliveryAlertOptionsResponse.parseResponse(responseXML);
        }

        return response;
    }

    /**
     * Called on the UI thread with the update reply and the refreshed alert options, either or
     * both of which may be null.
     */
    public static interface OnDeleteAllPreferenceAlertsRequestListener {
        public void onDeleteAllPreferenceAlertsRequestComplete(MCEnrollmentResponse response, GetDeliveryAlertOptionsResponse alertsResp);
    }
}
