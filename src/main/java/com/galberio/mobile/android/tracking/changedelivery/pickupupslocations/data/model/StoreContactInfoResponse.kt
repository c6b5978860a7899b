/*
 * Holds one store's contact details as read from or written to JSON by Jackson, with mutable
 * string fields that start empty and a display flag that starts false.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored when reading, and empty or null strings are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)

data class StoreContactInfoResponse(
    @JsonProperty("name")
    var name: String? = "",
    @JsonProperty("telephone")
    var telephone: String? = "",
    @JsonProperty("phoneExt")
    var phoneExt: String? = "",
    @JsonProperty("emailAddress")
    var emailAddress: String? = "",
    @JsonProperty("altTelephone")
    var altTelephone: String? = "",
    @JsonProperty("altPhoneExt")
    var altPhoneExt: String? = "",
    @JsonProperty("displayPhoneNumber")
    var displayPhoneNumber: Boolean = false
)
