/*
 * Questions whose entries key the answers map in AutoApprovalState.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class AutoApprovalQuestion {
    ReplacementSent,
    ProofOfPurchaseAvailable,
    HasReferenceNumber
}
