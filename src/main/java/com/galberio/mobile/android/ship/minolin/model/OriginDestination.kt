/*
 * Describes a contact with a name, phone, email and Address; only name is a var, so it alone can
 * be reassigned after construction.
 */
package com.galberio.mobile.android.ship.minolin.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * email defaults to "" but, like the null fields, is omitted when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OriginDestination(
    @JsonProperty("contactName")
    val contactName: String? = null,
    @JsonProperty("name")
    var name: String? = null,
    @JsonProperty("phone")
    val phone: PhoneDetails? = null,
    @JsonProperty("email")
    val email: String? = "",
    @JsonProperty("address")
    val address: Address? = null
)
