/*
 * Holds a boolean flag and an optional country list read from JSON; unknown keys are ignored.
 */
package com.galberio.mobile.android.startup.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Feature05(
    @JsonProperty(FWS_ENABLED) val fwsEnabled: Boolean = false,
    @JsonProperty(COUNTRY_LIST) val countryList: List<String>? = null
) {

    /**
     * FWS_ENABLED is capitalized unlike COUNTRY_LIST, matching the JSON keys exactly; fwsEnabled
     * defaults to false and countryList to null, not an empty list.
     */
    companion object {
        private const val FWS_ENABLED = "FwsEnabled"
        private const val COUNTRY_LIST = "countryList"
    }
}
