/*
 * Holds a delivery address with its contact details as a Jackson-mapped data class whose JSON keys
 * match the property names, each field nullable and defaulting to an empty string or a fresh
 * AddressInfo.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read, and NON_EMPTY drops null fields and empty strings on
 * write, so the default empty strings never reach the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RedirectAddress(

        @JsonProperty("imsAddrIdentifier")
        val imsAddrIdentifier: String? = "",

        @JsonProperty("addressNickName")
        val addressNickName: String? = "",

        @JsonProperty("addressInfo")
        val addressInfo: AddressInfo? = AddressInfo(),

        @JsonProperty("nameOrCompanyName")
        val nameOrCompanyName: String? = "",

        @JsonProperty("contactName")
        val contactName: String? = "",

        @JsonProperty("phoneNumber")
        val phoneNumber: String? = "",

        @JsonProperty("phoneExt")
        val phoneExt: String? = "",

        @JsonProperty("emailAddress")
        val emailAddress: String? = ""
)
