/*
 * Holds the address identifier sent under the JSON key "AddressID" inside the set-default request
 * wrapper.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null or empty ID is left out when written, leaving an empty object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SetDefaultAddressRequestData(
    @field:JsonProperty("AddressID")
    val addressID: String? = null
)
