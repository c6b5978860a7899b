/*
 * Holds a currency code and monetary value as strings, read from JSON and passed between Android
 * components as a Parcelable. writeToParcel writes currency then value, and CREATOR reads them
 * back in that same order. A null survives the round trip as null rather than the empty-string
 * default.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ServiceCharge(

        @field:JsonProperty("CurrencyCode")
        val currencyCode: String? = "",
    
        @field:JsonProperty("MonetaryValue")
        val monetaryValue: String? = ""

) : Parcelable {

	/**
	 * The amount stays text, so the parcel stores the string exactly as it came from JSON.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(currencyCode)
		parcel.writeString(monetaryValue)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ServiceCharge> {
			// Reads must follow the write order: currency code first, then monetary value.
			override fun createFromParcel(parcel: Parcel): ServiceCharge {
				return ServiceCharge(
						parcel.readString(),
						parcel.readString())
			}

			override fun newArray(size: Int): Array<ServiceCharge?> {
				return arrayOfNulls(size)
			}
		}
	}
}
