/*
 * Result of an attachment check: valid, or a failed limit carrying its allowed maximum.
 */
package com.galberio.mobile.android.claims.createclaim.model

sealed class AttachmentValidation {
    data object Valid : AttachmentValidation()
    data class TooManyFiles(val maxAllowed: Int) : AttachmentValidation()
    data class TotalSizeExceeded(val maxSizeMB: Int) : AttachmentValidation()
}
