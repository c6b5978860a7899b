/*
 * Holds a postal address as seven strings that Jackson maps to same-named JSON keys; unknown input
 * keys are ignored, and Serializable lets it pass through Java serialization.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Fields default to empty strings and NON_EMPTY omits empty strings when writing, so an unset line
 * such as addressLine3 never appears in output JSON.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryAddress(
    @JsonProperty(ADDRESS_LINE1) val addressLine1: String = "",
    @JsonProperty(ADDRESS_LINE2) val addressLine2: String = "",
    @JsonProperty(ADDRESS_LINE3) val addressLine3: String = "",
    @JsonProperty(CITY) val city: String = "",
    @JsonProperty(STATE) val state: String = "",
    @JsonProperty(POSTAL_CODE) val postalCode: String = "",
    @JsonProperty(COUNTRY) val country: String = ""
) : Serializable {
    companion object {
        private const val ADDRESS_LINE1 = "addressLine1"
        private const val ADDRESS_LINE2 = "addressLine2"
        private const val ADDRESS_LINE3 = "addressLine3"
        private const val CITY = "city"
        private const val STATE = "state"
        private const val POSTAL_CODE = "postalCode"
        private const val COUNTRY = "country"
    }
}
