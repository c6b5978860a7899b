/*
 * Wraps a single integer indicator read from the JSON key m_indicator, which defaults to 0 when
 * the key is absent.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VoidIndicatorX(
    @JsonProperty("m_indicator")
    val mIndicator: Int = 0
)
