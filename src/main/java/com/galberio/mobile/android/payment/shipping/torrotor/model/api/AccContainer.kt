/*
 * Wraps the vecAcc JSON array as a list of VecAcc entries.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An empty list is left out of serialized output under NON_EMPTY.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class AccContainer(
        @JsonProperty("vecAcc")
        val vecAcc: List<VecAcc> = listOf()
)
