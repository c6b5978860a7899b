package com.galberio.mobile.android.claims.createclaim.upload

/**
 * Request body for a document upload.
 *
 * [encodedFile] is the Base64-encoded content of the file.
 */
data class UploadDocumentRequest(
    val claimId: String,
    val claimNumber: String,
    val fileName: String,
    val fileExtension: String,
    val fileType: String = UploadConfig.METADATA_FILE_TYPE,
    val isToBeUploaded: Boolean = true,
    val encodedFile: String,
)
