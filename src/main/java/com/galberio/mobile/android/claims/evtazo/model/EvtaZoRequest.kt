package com.galberio.mobile.android.claims.evtazo.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request body for cancelling a claim.
 */
data class EvtaZoRequest(
    @JsonProperty("claimType")            val claimType: String,
    @JsonProperty("claimNumber")          val claimNumber: String,
    @JsonProperty("claimId")              val claimId: String,
    @JsonProperty("cancellationReason")   val cancellationReason: String,
    @JsonProperty("cancellationComments") val cancellationComments: String,
    @JsonProperty("contactName")          val contactName: String,
    @JsonProperty("contactTelephone")     val contactTelephone: String,
    @JsonProperty("contactCountry")       val contactCountry: String,
    @JsonProperty("contactEmail")         val contactEmail: String
)
