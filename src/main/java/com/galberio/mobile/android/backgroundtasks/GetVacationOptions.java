/*
 * Asks the enrollment service which delivery options apply to a vacation period, and passes the
 * parsed reply to a listener. onPreExecute records the action through setCurrentAsyncTask and
 * shows a progress dialog that cannot be cancelled. doInBackground reads the enrollment number and
 * the depart and return dates from the Bundle, sends the request and parses a non-empty reply.
 * onPostExecute hands over the result, which is null when the reply was null or empty.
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
import com.galberio.mobile.webservices.enrollment.parse.ParseVacationDeliveryOptionsResponse;
import com.galberio.mobile.webservices.enrollment.request.GetVacationDeliveryOptionsRequest;
import com.galberio.mobile.webservices.enrollment.response.GetVacationDeliveryOptionsResponse;

public class GetVacationOptions extends AsyncTask<Bundle, Void, Void> {

    private OnGetVacationOptionsRequestListener listener;
    private AppBase context;
    private GetVacationDeliveryOptionsResponse response = null;

    private ProgressDialog dialog = null;

    public interface OnGetVacationOptionsRequestListener {
        void onGetVacationOptionsRequestComplete(GetVacationDeliveryOptionsResponse response);
    }

    public GetVacationOptions(AppBase context, OnGetVacationOptionsRequestListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        context.setCurrentAsyncTask(WebServiceAsyncAction.PREF_VACATIONS);
        dialog = context.showProgressDialog(context.getString(R.string.loadingVacationDeliveryOptions));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread with whatever doInBackground left in response, including null.
        listener.onGetVacationOptionsRequestComplete(response);
    }

    @Override
    protected Void doInBackground(Bundle... params) {
        GetVacationDeliveryOptionsRequest request = new GetVacationDeliveryOptionsRequest();
        request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
        request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());

        // A missing key makes getString return null, and that null is set on the request
        // unchanged. The dates go through as the strings the caller stored, with no format check
        // here.
        request.setEnrollmentNumber(params[0].getString("EnrollmentNumber"));
        request.setVacationStartDate(params[0].getString("VacationDepartDate"));
        request.setVacationEndDate(params[0].getString("VacationReturnDate"));

        // The XML is built from the fields set above, so every setter must run before this call.
        request.buildXML();
        String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment",
                "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

        // Both null and empty replies are skipped, which leaves response null for the listener.
        if (!Utils.isNullOrEmpty(responseXML)) {
            response = ParseVacationDeliveryOptionsResponse.parseResponse(responseXML);
        }

        return null;
    }
}
