/*
 * Wraps the country list that Jackson reads from the "countryList" key, so that it can be passed
 * through a Parcel. The list is written as its size followed by each Country's own writeToParcel
 * output. It is read back through Country.CREATOR in that same order, so Country must read exactly
 * what it writes.
 */
package com.galberio.mobile.android.preferences.editaddress.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.globalization.model.Country

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CountryListWrapper(
    @JsonProperty("countryList")
    val countryList: List<Country> = emptyList()) : Parcelable {


    private constructor(parcel: Parcel) : this(
        ArrayList<Country>().apply {
            // Size-prefixed list of countries, each read with its own creator
            repeat(parcel.readInt()) { add(Country.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A count of 0 reads back as an empty list, the same as the JSON default.
        parcel.writeInt(countryList.size)
        countryList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryListWrapper> {
        override fun createFromParcel(parcel: Parcel) = CountryListWrapper(parcel)
        override fun newArray(size: Int): Array<CountryListWrapper?> = arrayOfNulls(size)
    }

}
