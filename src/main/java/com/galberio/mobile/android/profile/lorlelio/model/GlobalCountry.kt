/*
 * Holds one country entry read from JSON: its name, code, display name and list of supported
 * languages. Unknown JSON fields are ignored, and empty values are left out when the object is
 * written. Its Parcelable form writes and reads a single int marker.
 */
package com.galberio.mobile.android.profile.lorlelio.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class GlobalCountry() : Parcelable {

    @JsonProperty("countryName")
    var countryName: String = ""

    @JsonProperty("countryCode")
    var countryCode: String = ""

    @JsonProperty("supportingLanguage")
    var supportingLanguage: List<SupportingLanguage> = listOf()

    @JsonProperty("displayName")
    var displayName: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write and read must stay paired: createFromParcel consumes exactly this one int, then
        // returns a new instance with default field values.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GlobalCountry> {
        override fun createFromParcel(parcel: Parcel): GlobalCountry {
            parcel.readInt()
            return GlobalCountry()
        }

        override fun newArray(size: Int): Array<GlobalCountry?> {
            return arrayOfNulls(size)
        }
    }
}
