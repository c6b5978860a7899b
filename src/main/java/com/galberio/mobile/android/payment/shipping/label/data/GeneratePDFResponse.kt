/*
 * Carries the PDF document as a string together with a nested FormsResponse, which holds the
 * status code and description.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GeneratePDFResponse(
    @JsonProperty("PDFDocument") val pdfDocument: String? = "",
    @JsonProperty("Response") val response: FormsResponse? = FormsResponse()
)
