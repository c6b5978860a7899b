/*
 * Carries a QR nonce, its expiry text and a user ID read from JSON, and can be used wherever a
 * DataStateHolder is expected.
 */
package com.galberio.mobile.android.pelvavik.qr.model

import app.screen.compose.DataStateHolder

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys leave empty strings, which NON_EMPTY then leaves out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@Keep
data class NonceQRModel(
    @JsonProperty("qrNonce")
    var qrNonce: String = "",
    @JsonProperty("expiryDate")
    var expiryDate: String = "",
    @JsonProperty("userID")
    val userID: String = ""
) : DataStateHolder()
