/*
 * Holds a response's code, message and error list, and moves through Android Parcels with
 * hand-written code: writeToParcel writes code, message, error count, then each entry, and
 * ResponseStatusCreator reads them back in that same order, so a change to either side must be
 * mirrored in the other.
 */
package com.galberio.mobile.android.profile.readuserprofile.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors
import kotlinx.parcelize.parcelableCreator

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseStatus(
		@field:JsonProperty("code") val code: String? = "",
		@field:JsonProperty("message") val message: String? = "",
		@field:JsonProperty("errors") val errors: List<Errors> = listOf()
) : Parcelable {
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<ResponseStatus> = ResponseStatusCreator()
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(
			dest: Parcel,
			flags: Int
	) {
		// writeString accepts null, so a missing code or message round-trips as null.
		dest.writeString(code)
		dest.writeString(message)
		// Errors are written as a count followed by each parcelled entry
		dest.writeInt(errors.size)
		for (error in errors) {
			error.writeToParcel(dest, flags)
		}
	}

	class ResponseStatusCreator : Parcelable.Creator<ResponseStatus> {
		override fun createFromParcel(parcel: Parcel): ResponseStatus {
			val code = parcel.readString()
			val message = parcel.readString()
			val size = parcel.readInt()
			val errors = ArrayList<Errors>(size)
			var index = 0
			// Reads exactly size entries; a size of 0 yields an empty list, a size of 2 reads two
			// entries.
			while (index != size) {
				// Each entry is read with Errors' parcel creator, so its layout must match what
				// Errors.writeToParcel writes.
				errors.add(parcelableCreator<Errors>().createFromParcel(parcel))
				index++
			}
			return ResponseStatus(code, message, errors)
		}

		/**
		 * Returns an array of nulls sized for the caller to fill.
		 */
		override fun newArray(size: Int): Array<ResponseStatus?> = arrayOfNulls(size)
	}
}
