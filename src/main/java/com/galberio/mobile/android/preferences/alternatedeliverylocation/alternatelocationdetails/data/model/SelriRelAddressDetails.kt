/*
 * An address made of seven nullable strings. Jackson reads and writes it as JSON, and Android
 * passes it as a Parcelable. With NON_EMPTY, any field that is null or empty is left out of the
 * JSON output.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SelriRelAddressDetails(

	@JsonProperty("addressLine1") val addressLine1: String? = "",
	@JsonProperty("addressLine2") val addressLine2: String? = "",
	@JsonProperty("addressLine3") val addressLine3: String? = "",
	@JsonProperty("city") val city: String? = "",
	@JsonProperty("state") val state: String? = "",
	@JsonProperty("postalCode") val postalCode: String? = "",
	@JsonProperty("country") val country: String? = "") : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes the seven fields in constructor order. createFromParcel reads them back positionally,
	 * so adding or reordering a field means changing both methods together.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(addressLine1)
		dest.writeString(addressLine2)
		dest.writeString(addressLine3)
		dest.writeString(city)
		dest.writeString(state)
		dest.writeString(postalCode)
		dest.writeString(country)
	}

	class Creator : Parcelable.Creator<SelriRelAddressDetails> {
		override fun createFromParcel(parcel: Parcel): SelriRelAddressDetails {
			// The arguments follow the write order exactly. A null written by writeString comes
			// back as null, so nulls survive the round trip.
			return SelriRelAddressDetails(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString())
		}

		/**
		 * Returns an array of the requested size with every slot null, ready for Parcel to fill.
		 */
		override fun newArray(size: Int): Array<SelriRelAddressDetails?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SelriRelAddressDetails> = Creator()
	}
}
