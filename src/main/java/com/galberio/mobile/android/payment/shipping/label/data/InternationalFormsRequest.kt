/*
 * Wraps a GeneratePDFRequest under the JSON key GeneratePDFRequest, so the request is written as a
 * one-property object.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and a null generatePDFRequest is left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class InternationalFormsRequest(
    @field:JsonProperty("GeneratePDFRequest") val generatePDFRequest: GeneratePDFRequest? = GeneratePDFRequest()
)
