package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Loss classification details of a claim.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LossDetails(
    val lossType: String = "01",
    val lossClassification: String = "",
    val denierName: String = "",
    val denierTelephone: String = "",
    val denierExt: String = "",
)
