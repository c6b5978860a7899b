/*
 * Carries a claim's identifiers, status and documents between screens, either as a Parcelable or
 * through kotlinx serialization.
 */
package com.galberio.mobile.android.claims.viewattachments.model

import android.os.Parcelable

import com.galberio.mobile.android.claims.details.model.ClaimDocument

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations need ClaimDocument to be serializable and parcelable too.
 */
@Serializable
@Parcelize
data class ViewDocumentsArgs(
    val claimId: String,
    val claimNumber: String,
    val trackingNumber: String,
    val claimStatus: String,
    val documents: List<ClaimDocument>
) : Parcelable
