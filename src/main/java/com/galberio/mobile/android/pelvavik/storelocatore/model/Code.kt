/*
 * Jackson model wrapping one optional Code string.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Stays null when the JSON has no Code key.
 */
data class Code (@field:JsonProperty(value = "Code") val code: String? = null)
