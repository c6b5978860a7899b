/*
 * Models the reply to a terms-and-conditions update: status, transaction id, locale, enrollment
 * details and a nested result.
 */
package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Here enrollmentInformation is a plain string, not an object. A reply without a response key
 * still yields an empty Response, never null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateServiceTermsAndConditionResponse
    (
    @JsonProperty("status") val status: String? = "",
    @JsonProperty("transId") val transId: String? = "",
    @JsonProperty("enrollmentInformation") val enrollmentInformation: String? = "",
    @JsonProperty("locale") val locale: String? = "",
    @JsonProperty("response") val response: Response = Response()

)
