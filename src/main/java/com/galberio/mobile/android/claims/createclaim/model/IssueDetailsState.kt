/*
 * Immutable issue-form answers, holding any zip error beside the zip.
 */
package com.galberio.mobile.android.claims.createclaim.model

data class IssueDetailsState(
    val problemSubtype: ProblemSubtype? = null,
    val destinationZip: String = "",
    val destinationZipError: String? = null,
    val description: String = "",
    val deliveryPhoto: DeliveryPhotoMetadata = DeliveryPhotoMetadata.Empty,
    val readyToContinue: Boolean = false
)
