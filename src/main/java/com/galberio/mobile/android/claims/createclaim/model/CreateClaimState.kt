/*
 * Holds the whole create-claim flow as one immutable value: the current step, one sub-state per
 * screen, plus the draft id, server responses, blockers, busy flag and upload progress. Every
 * field has a default, so a bare instance starts at the Intro step with empty sub-states, and
 * changes are made through the data class copy. Jackson serializes it, but the title override and
 * upload fields are left out of the output.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.galberio.mobile.android.claims.createclaim.upload.UploadBatchProgress
import com.galberio.mobile.android.claims.createclaim.upload.UploadItemState

/**
 * Listing screenTitleOverride here makes Jackson skip it when reading as well as writing, so a
 * restored state always has a null override. ignoreUnknown lets JSON with extra or stale
 * properties still load instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true, value = ["screenTitleOverride"])
data class CreateClaimState(
    val flowStep: ClaimStep = ClaimStep.Intro,
    @get:JsonIgnore
    val screenTitleOverride: TitleOverride? = null,
    val intro: IntroState = IntroState(),
    val issueDetails: IssueDetailsState = IssueDetailsState(),
    val additionalDetails: AdditionalDetailsState = AdditionalDetailsState(),
    val packageContents: PackageContentsState = PackageContentsState(),
    val autoApproval: AutoApprovalState = AutoApprovalState(),
    val contactInfo: ContactInfoState = ContactInfoState(),
    val addressForm: AddressFormState = AddressFormState(),
    val review: ReviewState = ReviewState(),
    val attachments: AttachmentState = AttachmentState(),
    val blockers: List<BlockingMessage> = emptyList(),
    val isBusy: Boolean = false,
    val draftId: String? = null,
    val returnToReviewAfterEdit: Boolean = false,
    val eligibilityFull: ClaimEligibilityFullResponse? = null,
    val submissionResult: SubmissionResult? = null,
    val damageDetails: DamageDetailsState = DamageDetailsState(),
    val claimPreCheckResponse: ClaimPreCheckResponse? = null,
    val claimsResponse: ClaimsResponse? = null,
    @get:JsonIgnore
    val uploadBatch: UploadBatchProgress = UploadBatchProgress(),
    @get:JsonIgnore
    val uploadItems: List<UploadItemState> = emptyList()
)
