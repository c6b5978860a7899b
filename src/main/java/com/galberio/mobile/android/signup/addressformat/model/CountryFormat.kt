/*
 * Wraps the country format payload, which Gson maps to the JSON key CountryFormatData.
 */
package com.galberio.mobile.android.signup.addressformat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips unknown keys when it reads this class.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class CountryFormat (
    @SerializedName("CountryFormatData")
    var CountryFormatData: CountryFormatData = CountryFormatData()
)
