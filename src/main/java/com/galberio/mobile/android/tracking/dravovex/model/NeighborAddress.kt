/*
 * Holds a neighbor's contact details and address; the three strings are non-null and default to
 * empty, while addressInfo is nullable but defaults to an empty AddressInfo.
 */
package com.galberio.mobile.android.tracking.dravovex.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class NeighborAddress (
    @JsonProperty("addressInfo")
    val addressInfo: AddressInfo? = AddressInfo(),
    @JsonProperty("emailAddress")
    val emailAddress: String = "",
    @JsonProperty("contactName")
    val contactName: String = "",
    @JsonProperty("nameOrCompanyName")
    val nameOrCompanyName: String = ""
)
