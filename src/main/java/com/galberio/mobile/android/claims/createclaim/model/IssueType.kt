/*
 * Claim issue kinds; each carries a claimTypePath string, e.g. Lost uses loss.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class IssueType(val claimTypePath: String) {
    Lost("loss"),
    Damaged("damage")
}
