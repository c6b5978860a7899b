/*
 * Holds a person's name parts, date of birth and nicknames for Jackson JSON mapping and for
 * passing as a Parcelable. The order of writes in writeToParcel must match the order of reads in
 * PrimaryNameCreator.
 */
package com.galberio.mobile.android.preferences.userpreference.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PrimaryName constructor(@field:JsonProperty("firstName") var firstName: String = "",
                                   @field:JsonProperty("lastName") var lastName: String = "",
                                   @field:JsonProperty("middleInitial") var middleInitial: String? = "",
                                   @field:JsonProperty("suffix") var suffix: String? = "",
                                   @field:JsonProperty("dob") var dob: String? = "",
                                   @field:JsonProperty("nicknames") var nicknames: List<String>? = listOf()) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleInitial)
        dest.writeString(suffix)
        dest.writeString(dob)
        // writeStringList accepts a null list, and createStringArrayList then reads it back as
        // null.
        dest.writeStringList(nicknames)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryName> = PrimaryNameCreator()
    }

    class PrimaryNameCreator: Parcelable.Creator<PrimaryName> {
        override fun createFromParcel(parcel: Parcel): PrimaryName {
            // The first two reads use !! because firstName and lastName are non-null.
            // writeToParcel always writes strings there, but a parcel holding null in those slots
            // throws NullPointerException. The other three strings may come back null.
            return PrimaryName(parcel.readString()!!,
                               parcel.readString()!!,
                               parcel.readString(),
                               parcel.readString(),
                               parcel.readString(),
                               parcel.createStringArrayList())
        }
        override fun newArray(size: Int): Array<PrimaryName?> {
            return arrayOfNulls(size)
        }
    }
}
