/*
 * The top-level result nests a GeneratePDFResponse and also has slots for an errors list and a
 * Fault, so one parsed object can carry the PDF result alongside any errors.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.payment.reviewandpay.model.Fault

/**
 * errors defaults to an empty list and fault to null, and its lower-case key differs from the
 * capitalized keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class InternationFormsResponse(
    @JsonProperty("GeneratePDFResponse") val generatePDFResponse: GeneratePDFResponse? = GeneratePDFResponse(),
    @JsonProperty("errors") var errors: List<Errors> = listOf(),
    @JsonProperty("Fault") var fault: Fault? = null
)
