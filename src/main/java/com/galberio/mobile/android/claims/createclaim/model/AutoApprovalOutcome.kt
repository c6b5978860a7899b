/*
 * Three-way auto-approval result; AutoApprovalState starts its eligibility field at Unknown.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class AutoApprovalOutcome {
    Eligible,
    NotEligible,
    Unknown
}
