/*
 * Models a postal address with eight nullable string fields, serialized by Jackson with unknown
 * keys ignored and empty values omitted. Parcel writing and reading run in one fixed order, street
 * through country, with no presence flags, because writeString and readString carry nulls
 * themselves. Agent embeds this format inside its own parcel, so changing the order or count of
 * fields here shifts every value Agent reads after it.
 */
package com.galberio.mobile.android.ship.packagesTab.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AgentAddress(
	@field:JsonProperty("street")
	var street: String? = "",
	@field:JsonProperty("addressLine1")
	var addressLine1: String? = "",
	@field:JsonProperty("addressLine2")
	var addressLine2: String? = "",
	@field:JsonProperty("addressLine3")
	var addressLine3: String? = "",
	@field:JsonProperty("city")
	var city: String? = "",
	@field:JsonProperty("state")
	var state: String? = "",
	@field:JsonProperty("postalCode")
	var postalCode: String? = "",
	@field:JsonProperty("country")
	var country: String? = "",
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.street)
		dest.writeString(this.addressLine1)
		dest.writeString(this.addressLine2)
		dest.writeString(this.addressLine3)
		dest.writeString(this.city)
		dest.writeString(this.state)
		dest.writeString(this.postalCode)
		dest.writeString(this.country)
	}

	class AgentAddressParcelCreator : Parcelable.Creator<AgentAddress> {
		override fun createFromParcel(source: Parcel): AgentAddress{
			// Reads must mirror writeToParcel exactly; a null written for any field comes back as
			// null, not as the empty-string default.
			val street = source.readString()
			val addressLine1 = source.readString()
			val addressLine2 = source.readString()
			val addressLine3 = source.readString()
			val city = source.readString()
			val state = source.readString()
			val postalCode = source.readString()
			val country = source.readString()
			return AgentAddress(street, addressLine1, addressLine2, addressLine3, city, state, postalCode, country)
		}

		override fun newArray(size: Int): Array<AgentAddress?>{
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AgentAddress> = AgentAddressParcelCreator()
	}
}
