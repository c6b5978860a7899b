/*
 * Wraps the status object found under the ResponseStatus key, and starts with a fresh empty
 * FormsResponseStatus when none is given.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and null or empty fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FormsResponse(
    @JsonProperty("ResponseStatus") val formsResponseStatus: FormsResponseStatus? = FormsResponseStatus()
)
