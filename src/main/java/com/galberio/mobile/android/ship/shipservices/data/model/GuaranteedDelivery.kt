/*
 * Delivery guarantee made of transit days and a deliver-by time, read from JSON and passed between
 * Android components as a Parcelable through CREATOR.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GuaranteedDelivery(
    @JsonProperty("BusinessDaysInTransit")
    val businessDaysInTransit: String? = "",
    @JsonProperty("DeliveryByTime")
    val deliveryByTime: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the two strings in field order; the Parcel constructor must read them in the same
     * order, because reversing either side would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessDaysInTransit)
        parcel.writeString(deliveryByTime)
    }

    companion object CREATOR : Parcelable.Creator<GuaranteedDelivery> {
        override fun createFromParcel(parcel: Parcel): GuaranteedDelivery {
            return GuaranteedDelivery(parcel)
        }

        override fun newArray(size: Int): Array<GuaranteedDelivery?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Rebuilds an instance from a Parcel; readString can return null, and the nullable fields
     * accept that.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )
}
