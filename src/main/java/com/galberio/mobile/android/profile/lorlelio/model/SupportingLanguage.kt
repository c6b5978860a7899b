/*
 * Describes one language a country supports, with a primary flag, code, name and display name
 * mapped from JSON. GlobalCountry holds a list of these, and the Parcelable side mirrors
 * GlobalCountry by passing a single int marker.
 */
package com.galberio.mobile.android.profile.lorlelio.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class SupportingLanguage() : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SupportingLanguage> {
        override fun createFromParcel(parcel: Parcel): SupportingLanguage {
            parcel.readInt()
            return SupportingLanguage()
        }

        override fun newArray(size: Int): Array<SupportingLanguage?> {
            return arrayOfNulls(size)
        }
    }

    @JsonProperty("isPrimary")
    var isPrimary: Boolean = false

    @JsonProperty("code")
    var code: String = ""

    @JsonProperty("name")
    var name: String = ""

    /**
     * The JSON key languageDisplayName maps to the Kotlin property languageName, so code and JSON
     * use different names for this field.
     */
    @JsonProperty("languageDisplayName")
    var languageName: String = ""
}
