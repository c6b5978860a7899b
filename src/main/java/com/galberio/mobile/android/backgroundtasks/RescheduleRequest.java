/*
 * Submits a DCO reschedule-delivery request with a new delivery date, requester contact and
 * request type, and passes the parsed reply to a listener. Payment details are added only when the
 * activity says a card is required. onPreExecute records the action on the activity and shows a
 * progress dialog that cannot be cancelled. doInBackground reads the bundle, picks the payment
 * data from the activity's state and sends the request. onPostExecute delivers the response, which
 * is null when the reply was null or empty.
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
import com.galberio.mobile.webservices.DCO.parse.ParseRescheduleDeliveryResponse;
import com.galberio.mobile.webservices.DCO.request.RescheduleDeliveryRequest;
import com.galberio.mobile.webservices.DCO.response.RescheduleDeliveryResponse;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.common.CreditCardInformation;

public class RescheduleRequest extends AsyncTask<Bundle, Void, Void> {
    private OnRescheduleDeliveryRequestListener listener;
    private DCOBaseActivity context;
    /**
     * Remains null when the reply is null or empty, and the listener receives it either way.
     */
    private RescheduleDeliveryResponse response = null;
    private ProgressDialog dialog = null;

    public RescheduleRequest(DCOBaseActivity context, OnRescheduleDeliveryRequestListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected void onPreExecute() {
        context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_APPLY_RESCHEDULE;
        dialog = context.showProgressDialog(context.getString(R.string.submitting));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onRescheduleDeliveryRequestCompleted(response);
    }

    @Override
    protected Void doInBackground(Bundle... params) {
        RescheduleDeliveryRequest request = new RescheduleDeliveryRequest();

        // The first bundle is read under the keys TRACK_NUMBER, rescheduleDate, ContantInfo (a
        // serialized ContactInfo) and DCO_REQUEST_TYPE, spelled exactly as here.
        request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
        request.setLocale(AppValues.localeString);
        request.setDeliveryDate(params[0].getString("rescheduleDate"));
        request.setRequesterContactInformation((ContactInfo) params[0].getSerializable("ContantInfo"));
        request.setRequestType(params[0].getString("DCO_REQUEST_TYPE"));

        // Three cases apply. A one-time card sends the activity's payment info with type C. A
        // selected card sends a new CreditCardInformation holding only the tokenized number, also
        // with type C. Any other selected payment sends type A with an empty card object plus the
        // account info from the activity.
        if (context.isRequireCreditCard()) {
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
                    request.setPaymentType("A");
                    request.setPaymentMethod(new CreditCardInformation());
                    request.setRequesterAccountInformation(context.getUpsAccountInfo());
                }
            }
            // Tags the chosen payment method with the device ID, falling back to the literal
            // string ID when no device ID is set.
            if (!Utils.isNullOrEmpty(AppValues.deviceID))
                request.getPaymentMethod().setIobBox(AppValues.deviceID);
            else
                request.getPaymentMethod().setIobBox("ID");

        }
            // The request is sent whether or not payment data was added above.
            String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
            if (!Utils.isNullOrEmpty(responseXML))
                response = ParseRescheduleDeliveryResponse.parseResponse(responseXML);

        return null;
    }

    public interface OnRescheduleDeliveryRequestListener {
        public void onRescheduleDeliveryRequestCompleted(
                RescheduleDeliveryResponse response);
    }

}
