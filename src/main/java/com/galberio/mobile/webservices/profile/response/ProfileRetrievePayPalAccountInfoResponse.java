package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.profile.type.PaypalAccountListEntry;

import java.util.ArrayList;

/**
 * The type Profile retrieve pay pal account info response.
 */
public class ProfileRetrievePayPalAccountInfoResponse extends WebServiceResponse {

    /**
     * The JSON key is "PayPalAccountList", which differs from the field name. The list starts
     * empty, so a missing key yields no entries rather than null.
     */
    @JsonProperty("PayPalAccountList")
    private ArrayList<PaypalAccountListEntry> paypalAccounts = new ArrayList<PaypalAccountListEntry>();

    /**
     * Gets paypal accounts.
     *
     * @return the paypal accounts
     */
    public ArrayList<PaypalAccountListEntry> getPaypalAccounts() {
        return paypalAccounts;
    }

    /**
     * Sets paypal accounts.
     *
     * @param paypalaccounts the paypalaccounts
     */
    public void setPaypalAccounts(ArrayList<PaypalAccountListEntry> paypalaccounts) {
        this.paypalAccounts = paypalaccounts;
    }

}
