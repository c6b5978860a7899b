package com.galberio.mobile.android.tracking.dravovex.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model Class of ConsigneeAddress.
 * Corresponding module which uses this model : DravoVex
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ConsigneeAddress(
    @field:JsonProperty("emailAddress")
    val emailAddress: String? = "",

    @field:JsonProperty("contactName")
    val contactName: String? = "",

    @field:JsonProperty("nameOrCompanyName")
    val nameOrCompanyName: String? = "",

    @field:JsonProperty("phoneExt")
    val phoneExt: String? = "",

    @field:JsonProperty("phoneNumber")
    val phoneNumber: String? = "",

    @field:JsonProperty("addressInfo")
    val addressInfo: LWNAddressInfo? = null
)
