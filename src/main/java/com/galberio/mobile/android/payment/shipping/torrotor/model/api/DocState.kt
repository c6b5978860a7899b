/*
 * Wraps one integer, currentDocState, which is read from and written under the key of the same
 * name and is zero by default.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Uses the same Jackson settings as its sibling models: unknown keys are ignored and empty values
 * are omitted on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DocState(
    @JsonProperty("currentDocState") val currentDocState: Int = 0,
)
