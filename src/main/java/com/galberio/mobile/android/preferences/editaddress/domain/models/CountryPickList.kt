/*
 * Pairs a country code with that country's pick list types, filled by Jackson from JSON and
 * parcelable for Android. The parcel layout is the code string, then the type count, then each
 * PickListType as it writes itself. The private constructor reads the same sequence, so a field
 * added on one side must be added on the other at the same position.
 */
package com.galberio.mobile.android.preferences.editaddress.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CountryPickList(
        @JsonProperty("countryCode")
    val countryCode: String = "",
        @JsonProperty("pickListTypes")
    val pickListTypes: List<PickListType> = emptyList()) : Parcelable {

    /**
     * Arguments are read in write order, code first and then the list, and countryCode is non-null
     * when written, so its !! check holds.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            ArrayList<PickListType>().apply {
                // Size-prefixed list of pick list types, each read with its own creator
                repeat(parcel.readInt()) { add(PickListType.CREATOR.createFromParcel(parcel)) }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeInt(pickListTypes.size)
        pickListTypes.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryPickList> {
        override fun createFromParcel(parcel: Parcel) = CountryPickList(parcel)
        override fun newArray(size: Int): Array<CountryPickList?> = arrayOfNulls(size)
    }
}
