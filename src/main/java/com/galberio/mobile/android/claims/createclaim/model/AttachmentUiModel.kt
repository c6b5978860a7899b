/*
 * Describes one attachment: its Uri and kind, and a random UUID id unless one is given. Its upload
 * status starts Idle, with a null remote URL and error message.
 */
package com.galberio.mobile.android.claims.createclaim.model

import android.net.Uri
import java.util.UUID

data class AttachmentUiModel(
    val id: String = UUID.randomUUID().toString(),
    val fileName: String = "",
    val uri: Uri,
    val size: Long? = null,
    val kind: AttachmentKind,
    val uploadStatus: AttachmentUploadStatus = AttachmentUploadStatus.Idle,
    val remoteUrl: String? = null,
    val errorMessage: String? = null
)
