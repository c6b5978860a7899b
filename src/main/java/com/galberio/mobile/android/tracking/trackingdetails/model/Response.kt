/*
 * Wraps a tracking reply as a list of errors and a list of packages, each defaulting to empty when
 * its key is absent.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Unknown keys are skipped, the JSON key package fills packages, and empty lists are left out when
 * written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response(
        @field:JsonProperty("errors")
        val errors: List<Errors> = emptyList(),
        @field:JsonProperty("package")
        val packages: List<Package> = emptyList()
)
