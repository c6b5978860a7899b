/*
 * Holds one alert code and description read from JSON and carries it between Android components as
 * a Parcelable. Jackson skips unknown JSON keys and leaves out null or empty fields when writing.
 * writeToParcel writes code then description, and CREATOR reads them back in that same order.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

typealias RatedShipmentAlertList = MutableList<RatedShipmentAlert>

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RatedShipmentAlert(

        @field:JsonProperty("Code")
        val code: String? = "",

        @field:JsonProperty("Description")
        val description: String? = ""

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// This order must match createFromParcel; swapping either side would load the description
		// into code.
		parcel.writeString(code)
		parcel.writeString(description)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<RatedShipmentAlert> {
			override fun createFromParcel(parcel: Parcel): RatedShipmentAlert {
				// A null written by writeString comes back as null here rather than the
				// empty-string default.
				return RatedShipmentAlert(
						parcel.readString(),
						parcel.readString())
			}

			override fun newArray(size: Int): Array<RatedShipmentAlert?> {
				return arrayOfNulls(size)
			}
		}
	}
}
