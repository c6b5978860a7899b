/*
 * Jackson-mapped answer describing a payment method by GUID, method, last four characters and
 * media type code, with a nested Response.
 */
package com.galberio.mobile.android.spa.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * All fields are nullable, so readers must handle null as well as the empty-string and fresh
 * Response defaults; NON_EMPTY leaves null and empty values out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SpaIdentifierResponse(
    @field:JsonProperty("paymentGUID")
    val paymentGUID: String? = "",

    @field:JsonProperty("paymentMethod")
    val paymentMethod: String? = "",

    @field:JsonProperty("lastFourChars")
    val lastFourChars: String? = "",

    @field:JsonProperty("paymentMediaTypeCode")
    val paymentMediaTypeCode: String? = "",

    @field:JsonProperty("response")
    val response: Response? = Response()
)
