/*
 * Holds a service's plain description and its displayable form, read from JSON and passed between
 * Android components as a Parcelable. Unknown JSON keys are skipped, and null or empty fields are
 * left out when written. writeToParcel writes description then displayable text, and CREATOR reads
 * them back in that order. A null stays null across the round trip instead of taking the
 * empty-string default.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ServiceDescription(

        @field:JsonProperty("Description")
        val description: String? = "",

        @field:JsonProperty("DisplayableServiceDescription")
        val displayableServiceDescription: String? = ""

) : Parcelable {

    /**
     * Keep this order in step with createFromParcel; both fields are strings, so a mismatch would
     * not fail but would swap the two texts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(description)
			parcel.writeString(displayableServiceDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceDescription> {
            override fun createFromParcel(parcel: Parcel): ServiceDescription {
                return ServiceDescription(
                    parcel.readString(),
                    parcel.readString())
            }

            // Gives an empty array of the requested size for the platform to fill with unparcelled
            // entries.
            override fun newArray(size: Int): Array<ServiceDescription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
