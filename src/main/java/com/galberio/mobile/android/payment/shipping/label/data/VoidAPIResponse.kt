/*
 * Jackson-mapped result of a void call, grouping the response, summary and package-level results,
 * each defaulting to a freshly built instance when its key is absent.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing, and null or empty values are left out when
 * writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VoidAPIResponse(
    @JsonProperty("Response")
    var response: Response? = Response(),
    @JsonProperty("SummaryResult")
    var summaryResult: SummaryResult? = SummaryResult(),
    @JsonProperty("PackageLevelResult")
    var packageLevelResult: PackageLevelResult = PackageLevelResult(),
)
