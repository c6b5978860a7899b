/*
 * Holds a tax label and its amount as strings from JSON, both empty by default. Unknown keys are
 * ignored, and empty values are left out when written.
 */
package com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Taxes(
    @JsonProperty("tax")
    val tax: String? = "",
    @JsonProperty("taxAmount")
    val taxAmount: String? = ""
){

}
