/*
 * Models one day's opening schedule from JSON: hour ranges, closed and all-day flags, and the
 * weekday name. Parcelable is written by hand, so writeToParcel and createFromParcel must keep the
 * same field order: list, closed, dayOfWeek, open24Hours.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DaysOfOperationResponse(
                @field:JsonProperty("hoursOfOperation") var hoursOfOperation: List<HoursOfOperationResponse>? = emptyList(),
                @field:JsonProperty("closed") var closed: Boolean = false,
                @field:JsonProperty("dayOfWeek") var dayOfWeek: String? = "",
                @field:JsonProperty("open24Hours") var open24Hours: Boolean = false
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Copies the var into a local so the null check smart-casts it for the loop.
		val hoursOfOperation = hoursOfOperation
		// A leading 0 marks a null list; otherwise 1, the size, then each entry
		if (hoursOfOperation == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(hoursOfOperation.size)
			for (hours in hoursOfOperation) {
				// Entries are written back to back with no marker, so each must read back exactly
				// what it wrote.
				hours.writeToParcel(dest, flags)
			}
		}
		// Booleans travel as ints, 1 for true and 0 for false.
		dest.writeInt((if (closed) 1 else 0))
		dest.writeString(dayOfWeek)
		dest.writeInt((if (open24Hours) 1 else 0))
	}

	companion object CREATOR : Parcelable.Creator<DaysOfOperationResponse> {
		override fun createFromParcel(parcel: Parcel): DaysOfOperationResponse {
			val list: ArrayList<HoursOfOperationResponse>?
			if (parcel.readInt() == 0) {
				list = null
			} else {
				val size = parcel.readInt()
				list = ArrayList(size)
				for (index in 0 until size) {
					list.add(HoursOfOperationResponse.CREATOR.createFromParcel(parcel))
				}
			}
			// Arguments evaluate left to right, matching the write order; an empty list writes 1
			// then 0 and reads back as an empty list, not null.
			return DaysOfOperationResponse(list, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
		}

		override fun newArray(size: Int): Array<DaysOfOperationResponse?> {
			return arrayOfNulls(size)
		}
	}
}
