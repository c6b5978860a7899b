/*
 * Builds an upgrade request for a tracking number, sends it to the DCO web service off the UI
 * thread, and hands the parsed UpgradeServiceResponse to a listener. onPreExecute records the
 * running action on the shared AppBase and shows a progress dialog. doInBackground reads all of
 * its input from the first Bundle and fills in payment details only when charges apply. It then
 * sends the request and parses any non-empty reply, and onPostExecute passes the result on. The
 * response field is the only link between the background step and the UI step.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.DCO.parse.ParseUpgradeServiceResponse;
import com.galberio.mobile.webservices.DCO.request.UpgradeServiceRequest;
import com.galberio.mobile.webservices.DCO.response.UpgradeServiceResponse;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.common.CreditCardInformation;

public class PeltaTixOnly extends AsyncTask<Bundle, Void, Void> {

    private AppBase context;
    private ProgressDialog dialog = null;
    /**
     * Written only by doInBackground and read by onPostExecute. It stays null when the reply is
     * empty or when any exception is caught.
     */
    private UpgradeServiceResponse response = null;
    /**
     * onPostExecute calls this without a null check, so a listener must be supplied.
     */
    private OnPeltaTixOnlyListener listener;

    public interface OnPeltaTixOnlyListener {
        void onPeltaTixOnlyRequestComplete(UpgradeServiceResponse response);
    }

    public PeltaTixOnly(AppBase context, OnPeltaTixOnlyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // Set directly on the public field of AppBase, before the dialog appears, to mark which
        // web-service action is in progress.
        context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.SUREPOST_UPGRADE;

        dialog = context.showProgressDialog(context.getString(R.string.request_dco));
        // Indeterminate because the task publishes no progress values, and not cancelable so a
        // back press cannot close it.
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reads only params[0], using the keys "TRACK_NUMBER", "ZERO_CHARGES", "ONE_TIME_CARD_ADDED",
     * "SERIALIZED_PAYMENT_INFO", "SERIALIZED_SELECTED_PAYMENT" and "ContantInfo". It returns null
     * and leaves the outcome in the response field.
     */
    @Override
    protected Void doInBackground(Bundle... params) {
        UpgradeServiceRequest request = new UpgradeServiceRequest();
        ContactInfo contactInfo = null;
        CreditCardInformation ccInfo = null;

        // Any failure is caught below and only printed, leaving response null. This covers a
        // missing bundle, a serialized value of the wrong type, a null payment entry, and a send
        // or parse failure.
        try {
            request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
            request.setRequestType("UGR");
            request.setLocale(AppValues.localeString);

            // Payment information is only needed when there are charges
            if (!params[0].getBoolean("ZERO_CHARGES")) {
                // If user is using a one time card
                if (params[0].getBoolean("ONE_TIME_CARD_ADDED")) {
                    // A one-time card goes into the request exactly as stored in the bundle, with
                    // payment type "C".
                    CreditCardInformation tempInfo = (CreditCardInformation) params[0].getSerializable("SERIALIZED_PAYMENT_INFO");

                    request.setPaymentMethod(tempInfo);
                    request.setPaymentType("C");
                }
                // Otherwise we'll get payment type from what was chosen on last screen
                else {
                    PaymentOptions selectedPayment = (PaymentOptions) params[0].getSerializable("SERIALIZED_SELECTED_PAYMENT");

                    // Each saved payment kind maps to its own code: card to "C", account to "A",
                    // and PayPal to "P".
                    if (selectedPayment.getType() == PaymentType.CARD) {
                        request.setPaymentType("C");

                        ccInfo = new CreditCardInformation();
                        // Only the token of the saved card is sent, inside a fresh
                        // CreditCardInformation, rather than the saved card object itself.
                        ccInfo.setTokenizedNumber(selectedPayment.getCreditCard().getTokenizedNumber());

                        request.setPaymentMethod(ccInfo);
                    } else if (selectedPayment.getType() == PaymentType.UPSACCOUNT) {
                        request.setPaymentType("A");

                        // An empty CreditCardInformation is still set so that the device-ID step
                        // below has a payment method to write to.
                        request.setPaymentMethod(new CreditCardInformation());
                        AccountInformation accInfo = new AccountInformation();
                        accInfo.setAccountNumber(selectedPayment.getAccountEntry().getAccountNumber());
                        accInfo.setAccountName(selectedPayment.getAccountEntry().getAccountName());
                        accInfo.setAccountCountryCode(selectedPayment.getAccountEntry().getCountryCode());

                        request.setRequesterAccountInformation(accInfo);
                    } else if (selectedPayment.getType() == PaymentType.PAYPAL) {
                        request.setPaymentType("P");

                        // As in the account case, an empty card object is set only to carry the
                        // device ID.
                        request.setPaymentMethod(new CreditCardInformation());
                        PaypalAccountInformation paypalAccountInformation = new PaypalAccountInformation();
                        paypalAccountInformation.setPaypalBillingAgreementId(selectedPayment.getPaypalAccount().getBillingAgreementID());
                        paypalAccountInformation.setPaypalPayerId(selectedPayment.getPaypalAccount().getPayerID());

                        request.setPaypalAccountInfo(paypalAccountInformation);
                    }
                }

                // Send the device ID, or "ID" when no device ID is known
                if (Utils.isNullOrEmpty(AppValues.deviceID)) {
                    request.getPaymentMethod().setIobBox("ID");
                } else {
                    request.getPaymentMethod().setIobBox(AppValues.deviceID);
                }
            }

            // -->Set the contact information
            contactInfo = (ContactInfo) params[0].getSerializable("ContantInfo");
            // The contact info is read under the key spelled "ContantInfo". It is set whether or
            // not charges apply.
            request.setRequesterContactInformation(contactInfo);

            // Posts to AppValues.wsDomain for the "DCO" service under the given XML namespace. A
            // null or empty reply skips parsing and leaves response null.
            String strResponse = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO",
                    "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
            if (!Utils.isNullOrEmpty(strResponse)) {
                response = ParseUpgradeServiceResponse.parseResponse(strResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Runs on the UI thread and passes response to the listener; response is null after any
     * failure.
     */
    @Override
    protected void onPostExecute(Void result) {
        listener.onPeltaTixOnlyRequestComplete(response);
    }

}
