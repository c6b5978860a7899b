/*
 * Holds a household member's name parts, dob, nicknames and a verified string, mapped to JSON by
 * Jackson and passed through a Parcel. writeToParcel writes the seven values in declaration order,
 * and Creator reads them back in that same order. Changing or adding a field means updating both
 * sides together.
 */
package com.galberio.mobile.android.preferences.edithouseholdmember.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With NON_EMPTY, null values, empty strings and an empty nicknames list are left out of the JSON
 * that is written. Unknown keys are skipped when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)

data class CustomerName(
    @get:JsonProperty("firstName")
    @param:JsonProperty("firstName")
    val firstName: String = "",
    @get:JsonProperty("middleInitial")
    @param:JsonProperty("middleInitial")
    val middleInitial: String? = "",
    @get:JsonProperty("lastName")
    @param:JsonProperty("lastName")
    val lastName: String = "",
    @get:JsonProperty("suffix")
    @param:JsonProperty("suffix")
    val suffix: String? = "",
    @get:JsonProperty("dob")
    @param:JsonProperty("dob")
    val dob: String? = null,
    @get:JsonProperty("nicknames")
    @param:JsonProperty("nicknames")
    val nicknames: List<String>? = emptyList(),
    @get:JsonProperty("verified")
    @param:JsonProperty("verified")
    var verified: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(firstName)
        writeString(middleInitial)
        writeString(lastName)
        writeString(suffix)
        writeString(dob)
        // A null nicknames list is written as a length of -1, which createStringArrayList in
        // Creator turns back into null.
        writeStringList(nicknames)
        writeString(verified)
    }

    class Creator : Parcelable.Creator<CustomerName> {
        /**
         * Only firstName, lastName and verified use !!, since their types are non-null. Nullable
         * fields are passed on as read, so a null middleInitial stays null rather than becoming
         * "".
         */
        override fun createFromParcel(source: Parcel): CustomerName = CustomerName(
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.createStringArrayList(),
            source.readString()!!
        )
        override fun newArray(size: Int): Array<CustomerName?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerName> = Creator()
    }
}
