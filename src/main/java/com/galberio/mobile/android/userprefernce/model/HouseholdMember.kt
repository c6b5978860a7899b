/*
 * Holds one household member's name, birth date, verification value and nicknames, mapped to JSON
 * by Jackson and passed between Android components as a Parcelable. writeToParcel writes the seven
 * fields in declaration order, and the nested creator, published through CREATOR, reads them back
 * in that same order, so the two must change together.
 */
package com.galberio.mobile.android.userprefernce.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Serialization leaves out null or empty values, and reading ignores JSON keys that have no
 * matching property.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)

data class HouseholdMember(
        @field:JsonProperty(value = "dob") var dob: String? ="",
        @field:JsonProperty(value = "firstName") var firstName: String ="",
        @field:JsonProperty(value = "lastName") var lastName: String ="",
        @field:JsonProperty(value = "middleInitial") var middleInitial: String ="",
        @field:JsonProperty(value = "suffix") var suffix: String = "",
        @field:JsonProperty(value = "verified") var verified: String?="",
        @field:JsonProperty(value = "nicknames") var nicknames: List<String>?= ArrayList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dob)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleInitial)
        dest.writeString(suffix)
        dest.writeString(verified)
        dest.writeStringList(nicknames)
    }


    override fun describeContents(): Int = 0
    class HouseholdMemberCreator : Parcelable.Creator<HouseholdMember> {
        /**
         * The four non-null name fields are never written as null, so reading them back with !!
         * holds for parcels written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): HouseholdMember {
            return HouseholdMember(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<HouseholdMember?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<HouseholdMember> = HouseholdMemberCreator()
    }

}
