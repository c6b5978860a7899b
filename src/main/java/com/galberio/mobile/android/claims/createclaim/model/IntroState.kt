/*
 * Holds, as one immutable value, everything the screen tracks: the tracking number and its
 * validation result, eligibility loading with its messages and error dialog, the chosen role,
 * issue type and subtype, phone, signer name and ZIP inputs with their errors, and delivery photo
 * data. Every field has a default, so an instance can be built with no arguments and changed one
 * field at a time through the generated copy function.
 */
package com.galberio.mobile.android.claims.createclaim.model

/**
 * Defaults describe a blank start: empty tracking number, validation Idle, not eligible, no
 * selections, no photo, no dialogs shown, and Continue disabled.
 */
data class IntroState(
    val guidance: List<Int> = DefaultGuidance,
    val isGuidanceExpanded: Boolean = false,
    val trackingNumber: String = "",
    val prefilledTrackingNumber: String? = null,
    val trackingValidation: TrackingValidationResult = TrackingValidationResult.Idle,
    val isEligibilityLoading: Boolean = false,
    val isEligible: Boolean = false,
    val eligibilityMessages: List<EligibilityMessage> = emptyList(),
    val showEligibilityErrorDialog: Boolean = false,
    val eligibilityErrorMessage: String = "",
    val showPhoneNumberMissingDialog: Boolean = false,
    val profileEmail: String = "",
    val profileUserName: String = "",
    val claimIneligibilityInfo: ClaimIneligibilityInfo? = null,
    val requesterRole: RequesterRole? = null,
    val issueType: IssueType? = null,
    val problemSubtype: ProblemSubtype? = null,
    val recipientPhone: String = "",
    val recipientPhoneError: Int? = null,
    val recipientPhoneTouched: Boolean = false,
    val recipientPhoneExt: String = "",
    val signerName: String = "",
    val signerNameError: Int? = null,
    val signerNameTouched: Boolean = false,
    val destinationZip: String = "",
    val destinationZipError: String? = null,
    val damageDetailIntroState: DamageDetailIntroState? = null,
    val isPhotoLoading: Boolean = false,
    val hasDeliveryPhoto: Boolean = false,
    val deliveryPhotoMessage: String? = null,
    val deliveryPhotoUrl: String? = null,
    val deliveryPhotoBase64: String? = null,
    val deliveryPhotoBytes: ByteArray? = null,
    val cachedDeliveryPhotoBytes: ByteArray? = null,
    val isContinueEnabled: Boolean = false,
    val claimsLiteEligibilityResponse: ClaimEligibilityResponse? = null,
    val fromTracking: Boolean = false,
)
