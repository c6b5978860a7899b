/*
 * Converts document metadata into a ClaimDocument, replacing each null field with an empty string.
 */
package com.galberio.mobile.android.claims.details.model

fun DocumentMetadata.toClaimDocument() =
    ClaimDocument(
        fileName.orEmpty(),
        fileType.orEmpty(),
        filemetadataId.orEmpty(),
        fileExternalFileId.orEmpty()
    )
