/*
 * Carries charge strings read from JSON by Jackson, plus a display flag, and passes them between
 * Android components as a Parcel. writeToParcel and createFromParcel must keep one field order,
 * since a Parcel is read back by position.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped on read; on write, null and empty-string fields are left
 * out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class InterceptChargeDetail(
    @JsonProperty("BrilevikCharge")
    val brilevikCharge: String? = "",
    @JsonProperty("InterceptCharge")
    val interceptCharge: String? = "",
    @JsonProperty("InterceptOption")
    val interceptOption: String? = "",
    @JsonProperty("TotalCharge")
    val totalCharge: String? = "",
    @JsonProperty("TransportationCharge")
    val transportationCharge: String? = "",
    var isEligibleForDisplay: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brilevikCharge)
        dest.writeString(interceptCharge)
        dest.writeString(interceptOption)
        dest.writeString(totalCharge)
        dest.writeString(transportationCharge)
        // The flag travels as 1 or 0; createFromParcel turns any nonzero int back into true.
        dest.writeInt(if (isEligibleForDisplay) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InterceptChargeDetail> {
        /**
         * readString can return null, which the nullable fields accept.
         */
        override fun createFromParcel(parcel: Parcel) = InterceptChargeDetail(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<InterceptChargeDetail?> = arrayOfNulls(size)
    }
}
