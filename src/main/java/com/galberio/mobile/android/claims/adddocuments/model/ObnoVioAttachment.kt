package com.galberio.mobile.android.claims.adddocuments.model

import android.net.Uri
import java.util.UUID

/**
 * Attachment entry in the Add Claim Documents file list.
 *
 * @property errorMessage When non-null, describes a problem with this file.
 */
data class ObnoVioAttachment(
    val id: String = UUID.randomUUID().toString(),
    val fileName: String,
    val uri: Uri,
    val size: Long? = null,
    val errorMessage: String? = null,
)
