/*
 * Declaration order fixes each step's ordinal, so inserting or moving entries shifts ordinals and
 * compareTo results.
 */
package com.galberio.mobile.android.claims.createclaim.model

/**
 * Steps in the Create Claim flow.
 */
enum class ClaimStep {
    Intro,
    DamageDetails,
    IssueDetails,
    AdditionalDetails,
    PackageContents,
    AutoApproval,
    ContactInfo,
    Notifications,
    ContactAddress,
    OtherAddress,
    PhotoSubmissionTerms,
    Review,
    Confirmation
}
