/*
 * A postal address that Jackson maps to and from JSON and that Android can also pass inside a
 * Parcel. Unknown JSON fields are ignored, and empty values are left out when it is written to
 * JSON. writeToParcel writes the eight strings in constructor order, and DeliveryAddressCreator
 * reads them back in that same order.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Define the DeliveryAddress
 *
 */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_EMPTY)
data class DeliveryAddress(

	@com.fasterxml.jackson.annotation.JsonProperty("addressLine1")
	val addressLine1:String? = "",

	@com.fasterxml.jackson.annotation.JsonProperty("addressLine2")
	val addressLine2:String? = "",

	@com.fasterxml.jackson.annotation.JsonProperty("addressLine3")
	val addressLine3:String? = "",

	@com.fasterxml.jackson.annotation.JsonProperty("city")
	val city:String? = "",

	@com.fasterxml.jackson.annotation.JsonProperty("state")
	val state:String? = "",

	@com.fasterxml.jackson.annotation.JsonProperty("postalCode")
	val postalCode:String = "",

	@com.fasterxml.jackson.annotation.JsonProperty("country")
	val country:String? = "",

	@com.fasterxml.jackson.annotation.JsonProperty("stateProvince")
	val stateProvince:String? = ""
) : Parcelable {

	/**
	 * Parcel values are read back by position, so any change to the order or count of writes here
	 * must be matched in createFromParcel.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(addressLine1)
		dest.writeString(addressLine2)
		dest.writeString(addressLine3)
		dest.writeString(city)
		dest.writeString(state)
		dest.writeString(postalCode)
		dest.writeString(country)
		dest.writeString(stateProvince)
	}

	override fun describeContents(): Int {
		return 0
	}

	class DeliveryAddressCreator : Parcelable.Creator<DeliveryAddress> {
		override fun createFromParcel(parcel: Parcel): DeliveryAddress {
			// The sixth value is postalCode, the only non-nullable field; writeToParcel always
			// writes a non-null string there, so the !! on that read holds for parcels made by
			// this class.
			return DeliveryAddress(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DeliveryAddress?> {
			return arrayOfNulls(size)
		}
	}

	companion object{
		@JvmField
		val CREATOR: Parcelable.Creator<DeliveryAddress> = DeliveryAddressCreator()
	}
}
