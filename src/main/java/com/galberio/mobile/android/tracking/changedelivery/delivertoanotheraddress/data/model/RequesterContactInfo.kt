/*
 * Holds a requester's contact details for Jackson to read and write: a name, a primary and an
 * alternate phone with extensions, an email, and a flag for showing the phone number.
 */
package com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY drops null and "" strings on output, but a Boolean false is not empty. So
 * displayPhoneNumber=false is still written, while an unset altTelephone is omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RequesterContactInfo (
                                 @field:JsonProperty ("name")
                                 val name: String? = "",
                                 @field:JsonProperty ("telephone")
                                 val telephone: String? = "",
                                 @field:JsonProperty("phoneExt")
                                 val phoneExt: String? = "",
                                 @field:JsonProperty ("emailAddress")
                                 val emailAddress: String? = "",
                                 @field:JsonProperty ("altTelephone")
                                 val altTelephone: String? = "",
                                 @field:JsonProperty("altPhoneExt")
                                 val altPhoneExt: String? = "",
                                 @field:JsonProperty("displayPhoneNumber")
                                 val displayPhoneNumber: Boolean? = false
)
