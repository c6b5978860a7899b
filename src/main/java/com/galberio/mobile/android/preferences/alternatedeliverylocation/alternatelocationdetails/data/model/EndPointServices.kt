/*
 * Holds the service offerings for an endpoint and carries them both in JSON, through Jackson, and
 * between Android components, through Parcel. Unknown JSON fields are ignored, and an empty or
 * null list is left out of the output. writeToParcel and Creator.createFromParcel must agree on
 * the layout: a presence flag, the size, then each offering, which is written by ServiceOffering
 * itself and read back through its CREATOR.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EndPointServices(

	@JsonProperty("serviceOfferings") var serviceOfferings: List<ServiceOffering>? = emptyList()) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Copied into a local so that the null check smart-casts, since a mutable property cannot
		// be smart-cast.
		val serviceOfferings = serviceOfferings
		// A leading 0 marks a null list; otherwise 1, the size, then each element
		if (serviceOfferings == null) {
			dest.writeInt(0)
			return
		}
		dest.writeInt(1)
		dest.writeInt(serviceOfferings.size)
		for (offering in serviceOfferings) {
			offering.writeToParcel(dest, flags)
		}
	}

	class Creator : Parcelable.Creator<EndPointServices> {
		override fun createFromParcel(parcel: Parcel): EndPointServices {
			val list: ArrayList<ServiceOffering>?
			if (parcel.readInt() == 0) {
				list = null
			} else {
				// For a list of two offerings the parcel holds 1, 2, then two offerings, so the
				// size must be read before any element.
				val size = parcel.readInt()
				list = ArrayList(size)
				for (i in 0 until size) {
					list.add(ServiceOffering.CREATOR.createFromParcel(parcel))
				}
			}
			// A 0 flag gives a null list here, not the empty list that is the constructor default.
			return EndPointServices(list)
		}

		override fun newArray(size: Int): Array<EndPointServices?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EndPointServices> = Creator()
	}
}
