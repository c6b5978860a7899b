/*
 * Carries the culture strings that Gson maps from the JSON array LanguageCultureInfo.
 */
package com.galberio.mobile.android.signup.addressformat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

/**
 * Jackson omits the empty default list on output and ignores extra keys on input.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class LanguagesAndCultureInfo(
    @SerializedName("LanguageCultureInfo")
    var LanguageCultureInfo: ArrayList<String> = arrayListOf()
)
