/*
 * Carries an account's number, name, postal code and country code, each bound by Jackson to a
 * same-named JSON key.
 */
package com.galberio.mobile.android.ship.minolin.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty-string defaults are dropped when written, because NON_EMPTY omits them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AccountData(
    @JsonProperty("number")
    val number: String? = "",
    @JsonProperty("name")
    val name: String? = "",
    @JsonProperty("postalCode")
    val postalCode: String? = "",
    @JsonProperty("countryCode")
    val countryCode: String? = ""
)
