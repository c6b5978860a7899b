/*
 * Closed set of upload choices: add files, replace one attachment, or hidden.
 */
package com.galberio.mobile.android.claims.createclaim.model

sealed interface UploadAction {
    data class AddFiles(val allowMultiple: Boolean = true) : UploadAction
    data class ReplaceFile(val attachment: AttachmentUiModel) : UploadAction
    data object Hidden : UploadAction
}
