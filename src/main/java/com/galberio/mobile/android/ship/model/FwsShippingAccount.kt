/*
 * Holds a shipping account's description and account number, as read from and written to JSON by
 * Jackson.
 */
package com.galberio.mobile.android.ship.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves null fields out when writing, but the empty-string defaults are still written.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class FwsShippingAccount(

    @field:JsonProperty("description")
    val description: String? = "",

    @field:JsonProperty("accountNumber")
    val accountNumber: String? = ""
)
