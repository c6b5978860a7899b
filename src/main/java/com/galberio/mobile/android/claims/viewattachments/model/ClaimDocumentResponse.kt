/*
 * Maps one document response from JSON via Jackson; each field defaults to null, so any key
 * missing from the payload leaves that property null.
 */
package com.galberio.mobile.android.claims.viewattachments.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ClaimDocumentResponse(
    @JsonProperty("fileId")
    val fileId: String? = null,
    @JsonProperty("encodedFile")
    val encodedFile: String? = null,
    @JsonProperty("contentType")
    val contentType: String? = null,
    @JsonProperty("fileSize")
    val fileSize: Long? = null,
    @JsonProperty("checksum")
    val checksum: String? = null,
)
