/*
 * Wraps a single integer under the JSON key "raveCommitTime", which is zero when the class is
 * built without arguments.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown input keys are skipped, so extra fields next to raveCommitTime do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CommitTime(
    @JsonProperty("raveCommitTime") val raveCommitTime: Int = 0,
)
