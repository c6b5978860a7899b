// Stand-in for Google Pay (play-services-wallet), which no registry serves. Google Pay is a payment service
// outside this machine and is not rebuilt: its client always answers "not ready to pay" and hands out no payment data.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/** The payment the user chose, as JSON; it travels in a parcel inside the result intent. */
public final class PaymentData implements Parcelable {
    public static final Parcelable.Creator<PaymentData> CREATOR = new Parcelable.Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel source) {
            return new PaymentData(source.readString());
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };

    private final String paymentDataJson;

    private PaymentData(String paymentDataJson) {
        this.paymentDataJson = paymentDataJson;
    }

    public String getPaymentDataJson() {
        return paymentDataJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentDataJson);
    }
}
