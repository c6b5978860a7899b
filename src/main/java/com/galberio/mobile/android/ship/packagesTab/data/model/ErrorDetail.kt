/*
 * Maps one error's severity and primary error code from JSON, falling back to an empty severity
 * and a default PrimaryErrorCode when keys are absent.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ErrorDetail(
    @field:JsonProperty("Severity")
    val severity: String = "",
    @field:JsonProperty("PrimaryErrorCode")
    val primaryErrorCode: PrimaryErrorCode = PrimaryErrorCode()
)
