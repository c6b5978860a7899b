/*
 * Carries the UTASupportCultureInfo strings, which Gson maps from the JSON array of that name.
 */
package com.galberio.mobile.android.signup.addressformat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

/**
 * Jackson leaves the list out when it is empty and skips unknown keys.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class UTASupportCountryLanguages (

    @SerializedName("UTASupportCultureInfo")
    var UTASupportCultureInfo : ArrayList<String> = arrayListOf()

)
