package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LocationAttribute(
    @JsonProperty("OptionType") val optionType: AccessPointStatus? = null,
    @JsonProperty("OptionCode") val optionCode: Any? = null
) {
    /**
     * Returns description and code of the first option under the attribute typed "01", or two
     * empty strings. firstOrNull() yields null when no attribute has that type.
     */
    fun getLocationData(locationAttribute: ArrayList<LocationAttribute>?):
     Pair<String, String> {
        val optionCodeAny = getOptionCode(
         locationAttribute?.firstOrNull { locationAttribute -> locationAttribute
                 .optionType?.code == "01" }?.optionCode)
        // An empty option list yields empty strings rather than throwing.
        if (optionCodeAny.isEmpty()) {
            return Pair("", "")
        } else
            return Pair(optionCodeAny.first().description.toString(),
                optionCodeAny.first().code.toString())
    }

}
