/*
 * Holds a store's contact details read from JSON: name, main and alternate phones with extensions,
 * email, and a flag for showing the phone number.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys keep their defaults, "" or false; an explicit JSON null sets the field to null,
 * which NON_EMPTY omits when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class StoreContactInfoResponse(
    @field:JsonProperty("name")
    var name: String? = "",
    @field:JsonProperty("telephone")
    var telephone: String? = "",
    @field:JsonProperty("emailAddress")
    var emailAddress: String? = "",
    @field:JsonProperty("phoneExt")
    var phoneExt: String? = "",
    @field:JsonProperty("altTelephone")
    var altTelephone: String? = "",
    @field:JsonProperty("altPhoneExt")
    var altPhoneExt: String? = "",
    @field:JsonProperty("displayPhoneNumber")
    var displayPhoneNumber: Boolean? = false,
) {
    /**
     * Written by hand, so a new property appears here only if it is added to this string.
     */
    override fun toString(): String {
        return "StoreContactInfoResponse(name=$name, telephone=$telephone, emailAddress=$emailAddress, phoneExt=$phoneExt, altTelephone=$altTelephone, altPhoneExt=$altPhoneExt, displayPhoneNumber=$displayPhoneNumber)"
    }
}
