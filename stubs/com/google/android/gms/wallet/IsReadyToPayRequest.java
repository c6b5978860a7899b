// Stand-in for Google Pay (play-services-wallet), which no registry serves. Google Pay is a payment service
// outside this machine and is not rebuilt: its client always answers "not ready to pay" and hands out no payment data.
package com.google.android.gms.wallet;

/** A readiness question in the JSON form of the Google Pay API. */
public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
