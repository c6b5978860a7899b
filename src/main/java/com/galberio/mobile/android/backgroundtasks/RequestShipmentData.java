/*
 * Fetches delivery planner shipment data for an address token and returns the parsed reply to a
 * listener. onPreExecute records the current async action on the activity and switches the
 * supplied ViewAnimator to its first child. doInBackground builds a request covering shipments
 * from 120 days back to 14 days ahead, sends it and parses the reply. onPostExecute hands the
 * response to the listener; it stays null when no request was made or the reply was empty. A RETRY
 * reply also sets the activity's retryAction flag.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;
import android.widget.ViewAnimator;

import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.tracking.TrackingMainActivity;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.deliveryplanner.parse.ParseDeliveryPlannerDataResponse;
import com.galberio.mobile.webservices.deliveryplanner.request.DeliveryPlannerDataRequest;
import com.galberio.mobile.webservices.deliveryplanner.response.DeliveryPlannerDataResponse;

import java.util.Calendar;

public class RequestShipmentData extends AsyncTask<String, Void, Void> {
    private OnRequestShipmentDataListener listener;
    /**
     * Null until a non-empty reply is parsed, and passed to the listener as it is.
     */
    private DeliveryPlannerDataResponse shipmentResponse;
    private String addressToken = "";
    private ViewAnimator dpAnimator = null;
    private TrackingMainActivity context;

    public RequestShipmentData(TrackingMainActivity context, OnRequestShipmentDataListener listener, ViewAnimator dpAnimator) {
        this.context = context;
        this.listener = listener;
        this.dpAnimator = dpAnimator;
    }

    @Override
    protected void onPreExecute() {
        context.setCurrentAsyncTask(WebServiceAsyncAction.DELIVERY_PLANNER_ENROLL_DETAILS);
        // Switches the animator to child 0 on the UI thread before the background work starts.
        dpAnimator.setDisplayedChild(0);
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onRequestShipmentDataRequestComplete(shipmentResponse);
    }

    @Override
    protected Void doInBackground(String... params) {
        addressToken = params[0];

        // A null or empty token skips the request entirely, so the listener receives null.
        if (!Utils.isNullOrEmpty(addressToken)) {
            DeliveryPlannerDataRequest deliveryPlannerRequest = new DeliveryPlannerDataRequest();

            deliveryPlannerRequest.getRequestData().setAddressToken(addressToken);
            deliveryPlannerRequest.getRequestData().setClientId("mdot");
            deliveryPlannerRequest.getRequestData().setDeliveryPlannerRequest("3");
            deliveryPlannerRequest.getRequestData().setLocale(AppValues.localeString);
            deliveryPlannerRequest.getRequestData().setMaxNumberShipments("50");

            // Each bound comes from a fresh Calendar, so the second offset is not added on top of
            // the first: now minus 120 days and now plus 14 days give a 134-day window, each
            // formatted as yyyyMMdd.
            Calendar cal = Calendar.getInstance();
            // retrieve any shipment from 120 days ago
            cal.add(Calendar.DAY_OF_YEAR, -120);
            deliveryPlannerRequest.getRequestData().getDateRange().setStartDate(DateTimeUtils.formatDateTime(cal.getTime(), "yyyyMMdd"));

            cal = Calendar.getInstance();
            // retrieve any shipment until 14 days from now
            cal.add(Calendar.DAY_OF_YEAR, 14);
            deliveryPlannerRequest.getRequestData().getDateRange().setEndDate(DateTimeUtils.formatDateTime(cal.getTime(), "yyyyMMdd"));

            deliveryPlannerRequest.buildXML();
            String responseXML = context.sendWebServiceRequest(deliveryPlannerRequest, AppValues.wsDomain, "DeliveryPlanner", "http://www.galberio.com/XMLSchema/XOLTWS/DeliveryPlanner/v1.0");

            // An empty string means no reply; any other string, including RETRY, is passed to the
            // parser.
            if (!responseXML.equals(""))
                shipmentResponse = ParseDeliveryPlannerDataResponse.parseResponse(responseXML);

            // A RETRY reply also sets the activity's retryAction flag, after the parse above has
            // already run on it.
            if (responseXML.equals("RETRY")) {
                context.retryAction = true;
            }
        }

        return null;
    }

    public interface OnRequestShipmentDataListener {
        public void onRequestShipmentDataRequestComplete(DeliveryPlannerDataResponse response);
    }
}
