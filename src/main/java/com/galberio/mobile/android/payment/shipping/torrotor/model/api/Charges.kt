/*
 * Pairs a published charge, which is never null and has its own default, with an incented Charge
 * that may be absent and then stays null.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.shipping.torrotor.model.Charge

/**
 * When writing, NON_EMPTY drops incentedCharge while it is null, so the "INCENTED_CHARGE" key
 * appears only once a value is set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Charges(
    @JsonProperty("PUBLISHED_CHARGE") val publishedCharge: PUBLISHEDCHARGE = PUBLISHEDCHARGE(),
    @JsonProperty("INCENTED_CHARGE")val incentedCharge: Charge? = null,
)
