/*
 * Redirects one tracking number to a retail location as a web-service call on a background thread,
 * then hands the parsed reply to a listener. onPreExecute records the action on the shared
 * activity and shows a progress dialog that cannot be cancelled. doInBackground builds the request
 * from the Bundle and from the activity's payment state, sends it, and parses any non-empty reply.
 * onPostExecute passes the result to the listener on the UI thread. The result is null when no
 * reply text came back.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseDeliverToUPSRetailLocationResponse;
import com.galberio.mobile.webservices.DCO.request.DeliverToUPSRetailLocationRequest;
import com.galberio.mobile.webservices.DCO.response.DeliverToUPSRetailLocationResponse;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.common.CreditCardInformation;

public class DeliverToUPSRetail extends AsyncTask<Bundle, Void, Void> {

    private DCOBaseActivity context = null;
    private OnDeliverToUPSRetailRequestListener listener;

    private DeliverToUPSRetailLocationResponse response = null;

    private ProgressDialog dialog = null;

    /**
     * Implemented by the caller. It receives the parsed response, or null, once the background
     * work ends.
     */
    public interface OnDeliverToUPSRetailRequestListener {
        void onDeliverToUPSRequestComplete(DeliverToUPSRetailLocationResponse response);
    }

    public DeliverToUPSRetail(DCOBaseActivity context, OnDeliverToUPSRetailRequestListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // Writes which web-service action is in flight into a field on the activity that other
        // tasks also set with their own value.
        context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_APPLY_UPS_RETAIL;
        dialog = context.showProgressDialog(context.getString(R.string.submitting));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onPostExecute(Void result) {
        // The response keeps its null initial value when the service returned an empty string, so
        // the listener must handle null.
        listener.onDeliverToUPSRequestComplete(response);
    }

    @Override
    protected Void doInBackground(Bundle... params) {
        DeliverToUPSRetailLocationRequest request = new DeliverToUPSRetailLocationRequest();
        request.setLocale(AppValues.localeString);
        // A missing ISSUREPOSTPENDING key reads as false, which gives "UR". Only an explicit true
        // selects "UUR".
        request.setRequestType(params[0].getBoolean("ISSUREPOSTPENDING") ? "UUR" : "UR");
        request.setLocation((LocationList) params[0].getSerializable("LOCATION"));
        // The key is read exactly as spelled here, so the caller must store the contact info under
        // the same string.
        request.setRequesterContactInformation((ContactInfo) params[0].getSerializable("ContantInfo"));
        request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));

        // Payment fields are filled only when the activity requires a card. Otherwise the request
        // carries no payment method, and the device-ID step below is skipped as well.
        if (context.isRequireCreditCard()) {
            // There are three payment paths. A one-time card sends the activity's full payment
            // info with type "C". A saved card sends type "C" with a new CreditCardInformation
            // that holds only the tokenized number. Any other selected payment sends type "A" with
            // account info.
            if (context.isOneTimeCardAdded()) {
                request.setPaymentType("C");
                request.setPaymentMethod(context.getPaymentInfo());
            } else {
                if (context.getSelectedPayment().getType() == PaymentType.CARD) {
                    request.setPaymentType("C");
                    CreditCardInformation ccInfo = new CreditCardInformation();
                    ccInfo.setTokenizedNumber(context.getPaymentInfo().getTokenizedNumber());
                    request.setPaymentMethod(ccInfo);
                } else {
                    // An empty CreditCardInformation is still set so that getPaymentMethod() below
                    // returns an object to receive the device ID.
                    request.setPaymentType("A");
                    request.setPaymentMethod(new CreditCardInformation());
                    request.setRequesterAccountInformation(context.getUpsAccountInfo());
                }
            }

            //add a deviceID to payment info if it exists otherwise we will just put 'ID'

            if (!Utils.isNullOrEmpty(AppValues.deviceID)) {
                request.getPaymentMethod().setIobBox(AppValues.deviceID);
            } else {
                request.getPaymentMethod().setIobBox("ID");
            }
        }

        request.buildXML();
        // The network call runs on the background thread. Its reply text is the only thing checked
        // before parsing.
        String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");

        // Only a non-empty reply is parsed. For example, "" leaves response null, and the listener
        // gets null.
        if (!responseXML.equals("")) {
            response = ParseDeliverToUPSRetailLocationResponse.parseResponse(responseXML);
        }

        return null;
    }
}
