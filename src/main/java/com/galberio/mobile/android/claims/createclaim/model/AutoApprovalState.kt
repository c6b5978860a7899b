/*
 * Immutable snapshot of auto-approval progress whose defaults describe a fresh form, with nothing
 * answered, entered or decided yet.
 */
package com.galberio.mobile.android.claims.createclaim.model

data class AutoApprovalState(
    // Every question starts unanswered (null)
    val answers: Map<AutoApprovalQuestion, Boolean?> = AutoApprovalQuestion.entries
        .associateWith { null },
    val referenceNumber: String = "",
    val eligibility: AutoApprovalOutcome = AutoApprovalOutcome.Unknown,
    val readyToContinue: Boolean = false
)
