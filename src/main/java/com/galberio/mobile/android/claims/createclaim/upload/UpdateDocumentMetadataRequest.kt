/*
 * Carries the fields that attach metadata to an uploaded document, with the file type and upload
 * flag defaulting to the UploadConfig values; a blank id, number, name or extension stops the
 * object from being built.
 */
package com.galberio.mobile.android.claims.createclaim.upload

/**
 * Request body for associating metadata with an uploaded document.
 *
 * All validation runs at construction time.
 */
data class UpdateDocumentMetadataRequest(
    val claimId: String,
    val claimNumber: String,
    val fileName: String,
    val fileExtension: String,
    val fileId: String,
    val fileType: String = UploadConfig.METADATA_FILE_TYPE,
    val isToBeUploaded: Boolean = UploadConfig.METADATA_IS_TO_BE_UPLOADED,
) {
    /**
     * isBlank also rejects whitespace-only text such as "  "; require throws
     * IllegalArgumentException with the message shown, and the checks run in order, so only the
     * first blank field is reported. fileType is not checked.
     */
    init {
        require(!claimId.isBlank()) { "claimId must not be blank" }
        require(!claimNumber.isBlank()) { "claimNumber must not be blank" }
        require(!fileName.isBlank()) { "fileName must not be blank" }
        require(!fileExtension.isBlank()) { "fileExtension must not be blank" }
        require(!fileId.isBlank()) { "fileId must not be blank" }
    }
}
