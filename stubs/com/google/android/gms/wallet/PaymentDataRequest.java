// Stand-in for Google Pay (play-services-wallet), which no registry serves. Google Pay is a payment service
// outside this machine and is not rebuilt: its client always answers "not ready to pay" and hands out no payment data.
package com.google.android.gms.wallet;

/** A payment request in the JSON form of the Google Pay API. */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
