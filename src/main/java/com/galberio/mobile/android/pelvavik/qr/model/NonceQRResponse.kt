/*
 * Reads a QR nonce reply: the JSON key "qrNonce" fills qrCode, so the property name differs from
 * the key.
 */
package com.galberio.mobile.android.pelvavik.qr.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and empty strings are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class NonceQRResponse(
    @JsonProperty("qrNonce")
    var qrCode: String = "",
    @JsonProperty("exp")
    var exp: String = ""
)
