/*
 * Builds the body of a PDF request from an InternationalForms block, a group indicator and a group
 * ID, all under capitalized keys.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL here, unlike its sibling classes, keeps empty strings, so the default empty indicator
 * and ID are still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GeneratePDFRequest(
    @JsonProperty("InternationalForms") val internationalForms: InternationalForms? = InternationalForms(),
    @JsonProperty("GenFromGroupIDIndicator") val genFromGroupIDIndicator: String? = "",
    @JsonProperty("FormsGroupID") val formsGroupID: String? = ""
)
