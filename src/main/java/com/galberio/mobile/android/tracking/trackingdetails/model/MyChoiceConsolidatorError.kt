/*
 * Carries an error's code, source and message as named JSON fields.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No property has a default, so every constructor call must supply all three.
 */
data class MyChoiceConsolidatorError(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("errorSource")
    val errorSource: String,
    @JsonProperty("message")
    val message: String
)
