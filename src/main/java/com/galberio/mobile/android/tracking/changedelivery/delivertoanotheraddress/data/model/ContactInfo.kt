/*
 * Maps a contact's JSON name, phone, extension, email and alternate phone onto a value object.
 * Every field defaults to empty or false when its key is absent.
 */
package com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ContactInfo(@field:JsonProperty("name") val name: String = "",
    @field:JsonProperty("telephone") val telephone: String = "",
    @field:JsonProperty("phoneExt") val phoneExt: String = "",
    @field:JsonProperty("emailAddress") val emailAddress: String = "",
    @field:JsonProperty("altTelephone") val altTelephone: String = "",
    @field:JsonProperty("altPhoneExt") val altPhoneExt: String = "",
    @field:JsonProperty("displayPhoneNumber") val displayPhoneNumber: Boolean = false)
