package com.galberio.mobile.android.claims.viewattachments.model

import com.fasterxml.jackson.annotation.JsonProperty as b_2

/**
 * Every field is nullable with a null default, so a response missing any key still deserializes;
 * callers must check encodedFile before decoding it.
 */
data class ClaimDocumentResponse(
    @b_2("fileId")
    val fileId: String? = null,
    @b_2("encodedFile")
    val encodedFile: String? = null,
    @b_2("contentType")
    val contentType: String? = null,
    @b_2("fileSize")
    val fileSize: Long? = null,
    @b_2("checksum")
    val checksum: String? = null,
)
