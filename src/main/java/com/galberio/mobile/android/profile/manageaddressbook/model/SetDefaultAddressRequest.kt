/*
 * Outer request body that nests the data under its own key, giving for example
 * {"SetDefaultAddressRequest":{"AddressID":"7"}}.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With NON_EMPTY, a null inner value drops the key, so the body is written as {}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SetDefaultAddressRequest(
    @field:JsonProperty("SetDefaultAddressRequest")
    val setDefaultAddressRequest: SetDefaultAddressRequestData? = null
)
