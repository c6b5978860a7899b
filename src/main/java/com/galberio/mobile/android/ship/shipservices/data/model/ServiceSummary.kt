/*
 * Holds one service entry from a JSON response, read by Jackson, and carries it between Android
 * components as a Parcelable. writeToParcel flattens it and CREATOR rebuilds it, so both must
 * handle the same fields in the same order.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read. On write, NON_EMPTY leaves out nulls and empty strings,
 * so the "" defaults never appear in output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ServiceSummary(
    @field:JsonProperty("Service") val service: ServiceDescription? = ServiceDescription(),
    @field:JsonProperty("EstimatedArrival") val estimatedArrival: EstimatedArrival? = EstimatedArrival(),
    @field:JsonProperty("GuaranteedIndicator") val guaranteedIndicator: String? = "",
    @field:JsonProperty("SaturdayDelivery") val saturdayDelivery: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nested object is preceded by a 0 or 1 int that tells the reader whether an object
        // follows. A null is sent as the 0 marker alone.
        if (service == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            service.writeToParcel(dest, flags)
        }
        if (estimatedArrival == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            estimatedArrival.writeToParcel(dest, flags)
        }
        dest.writeString(guaranteedIndicator)
        dest.writeString(saturdayDelivery)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceSummary> = object : Parcelable.Creator<ServiceSummary> {
            override fun createFromParcel(parcel: Parcel): ServiceSummary {
                // Arguments are read in write order: marker and service, marker and arrival, then
                // the two strings, which may come back as null.
                return ServiceSummary(
                    if (parcel.readInt() == 0) null else ServiceDescription.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) EstimatedArrival.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ServiceSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
