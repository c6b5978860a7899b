/*
 * Maps an address-book entry to and from JSON: contact name, email and phone details, plus a
 * nested address block.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field has a default for absent keys. addressInfo starts as an empty AddressInformation but
 * is nullable, so callers must handle null.
 */
data class AddressEntry(

        @JsonProperty("addressInfo") val addressInfo: AddressInformation? = AddressInformation(),
        @JsonProperty("addressNickname") val addressNickname: String = "",
        @JsonProperty("contactName") val contactName: String = "",
        @JsonProperty("emailAddress") val emailAddress: String = "",
        @JsonProperty("imsAddrIdentifier") val imsAddrIdentifier: String = "",
        @JsonProperty("nameOrCompanyName") val nameOrCompanyName: String = "",
        @JsonProperty("phoneExt") val phoneExt: String = "",
        @JsonProperty("phoneNumber") val phoneNumber: String = ""
)
