/*
 * Wraps the Errors object read from the JSON key "Errors".
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are ignored, and a missing "Errors" key gives a default Errors() rather than null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Detail(

    @JsonProperty("Errors")
    val errors: Errors = Errors()

)
