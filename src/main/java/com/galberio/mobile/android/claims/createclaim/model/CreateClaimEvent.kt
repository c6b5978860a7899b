/*
 * Declares the closed set of events that a claim-creation flow can receive, one type per user
 * action, field edit, focus change, loaded response or dismissal. Each event is either a data
 * object with no payload or a data class holding only the values that event needs, such as
 * strings, booleans, selections, an Android Uri or a ContactAddress. Because the interface is
 * sealed, every implementation sits in this file and a `when` over CreateClaimEvent can be
 * exhaustive, so adding a member makes each exhaustive consumer handle it. Data classes compare by
 * their properties and data objects are singletons, so events with equal payloads are equal.
 */
package com.galberio.mobile.android.claims.createclaim.model

import android.net.Uri
import app.address7.ContactAddress

sealed interface CreateClaimEvent {
    // ── Eligibility & navigation ──────────────────────────────────────────────

    data class SubmitClaims(val loadDefaultContact: Boolean = false) : CreateClaimEvent
    /**
     * Wraps a whole loaded response rather than its fields, so a consumer reads what it needs from
     * the response itself.
     */
    data class PreCheckLoaded(val response: ClaimPreCheckResponse) : CreateClaimEvent
    data class EligibilityFullLoaded(val response: ClaimEligibilityFullResponse) : CreateClaimEvent
    /**
     * As a data object it carries no phone number, so whoever handles it has to find the number
     * somewhere else.
     */
    data object CheckProfilePhoneNumber : CreateClaimEvent

    /**
     * Carries the target ClaimStep, so one event type covers a jump to any step.
     */
    data class NavigateToStep(val step: ClaimStep) : CreateClaimEvent

    data object ConfirmationDone : CreateClaimEvent

    data object DismissResult : CreateClaimEvent

    /**
     * fromTracking defaults to false, so a caller that leaves it out sends a flagged-false event,
     * and two events with the same number but different flags are not equal.
     */
    data class SetPrefilledTrackingNumber(
        val trackingNumber: String,
        val fromTracking: Boolean = false,
    ) : CreateClaimEvent

    // ── Validate tracking ─────────────────────────────────────────────────────

    data class TrackingNumberChanged(val value: String) : CreateClaimEvent
    data object ValidateTrackingClicked : CreateClaimEvent
    data object ContinueClicked : CreateClaimEvent

    data class IntroDestinationZipChanged(val zip: String) : CreateClaimEvent

    data class IntroSignerNameChanged(val value: String) : CreateClaimEvent

    /**
     * Focus and blur events carry no text. Text reaches the flow only through the matching Changed
     * event, and the same triad pattern is used for every phone field below.
     */
    data object IntroSignerNameFocused : CreateClaimEvent

    data object IntroSignerNameBlurred : CreateClaimEvent

    data class IntroRecipientPhoneChanged(val value: String) : CreateClaimEvent

    data object IntroRecipientPhoneFocused : CreateClaimEvent

    data object IntroRecipientPhoneBlurred : CreateClaimEvent

    /**
     * The extension arrives as its own string, apart from the phone number in
     * IntroRecipientPhoneChanged.
     */
    data class IntroRecipientPhoneExtChanged(val value: String) : CreateClaimEvent

    data object IntroVerifyZipClicked : CreateClaimEvent

    // ── Package location ──────────────────────────────────────────────────────

    data class PackageLocationSelected(val location: PackageLocation) : CreateClaimEvent
    /**
     * Holds a plain Boolean, so the only answers possible are sent and not sent.
     */
    data class ReplacementSentChanged(val sent: Boolean) : CreateClaimEvent
    data object ValidateDamageLocation : CreateClaimEvent
    data class ReferenceNumberChanged(val value: String) : CreateClaimEvent
    data class DestinationZipChanged(val zip: String) : CreateClaimEvent

    // ── Item details ──────────────────────────────────────────────────────────

    data class IsPackagingAvailableSelected(val answer: Boolean) : CreateClaimEvent
    data class IssueTypeSelected(val type: IssueType) : CreateClaimEvent
    data class ProblemSubTypeSelected(val subtype: ProblemSubtype) : CreateClaimEvent
    data class IssueDescriptionChanged(val value: String) : CreateClaimEvent

    // ── Damage contributing features ──────────────────────────────────────────

    data class DamagePhotoAdded(val slot: DamagePhotoSlot, val attachment: AttachmentUiModel) : CreateClaimEvent
    data class DamagePhotoRemoved(val slot: DamagePhotoSlot) : CreateClaimEvent
    data class DamagePackageSealableChanged(val answer: YesNoAnswer) : CreateClaimEvent
    data class DamageItemsMissingChanged(val answer: YesNoAnswer) : CreateClaimEvent
    data class DamageSealingMethodChanged(val method: PackageSealingMethod) : CreateClaimEvent
    /**
     * The free-text value travels separately from the method chosen in DamageSealingMethodChanged,
     * so the two can change on their own.
     */
    data class DamageSealingMethodOtherChanged(val value: String) : CreateClaimEvent
    data class DamagePackingMaterialChanged(val material: PackingMaterial) : CreateClaimEvent
    /**
     * This is the free-text companion to DamagePackingMaterialChanged, in the same way as the
     * sealing-method pair.
     */
    data class DamagePackingMaterialOtherChanged(val value: String) : CreateClaimEvent
    data class DamagePackageContainsChanged(val option: PackageContentsOption) : CreateClaimEvent
    data class DamageReferenceNumberChanged(val value: String) : CreateClaimEvent

    // ── Contact info ──────────────────────────────────────────────────────────

    data class SecondaryContactNameChanged(val value: String) : CreateClaimEvent
    data class SecondaryContactEmailChanged(val value: String) : CreateClaimEvent
    data object SubmitContactInfoClicked : CreateClaimEvent

    data class ContactInfoChanged(val payload: ContactInfo) : CreateClaimEvent

    data object LoadDefaultContact : CreateClaimEvent

    // ── Items ─────────────────────────────────────────────────────────────────

    data class AddItem(val payload: PackageItemInput = PackageItemInput()) : CreateClaimEvent
    /**
     * Names the item by its id string and carries a full PackageItemInput, which is a replacement
     * payload and not a partial change.
     */
    data class UpdateItem(val id: String, val payload: PackageItemInput) : CreateClaimEvent
    /**
     * Removes by id alone, with no payload.
     */
    data class RemoveItem(val id: String) : CreateClaimEvent

    // ── Address form ──────────────────────────────────────────────────────────

    data class RequesterRoleSelected(val role: RequesterRole) : CreateClaimEvent

    /** Loads the default address for editing. */
    data object LoadAddressForEdit : CreateClaimEvent

    /**
     * Carries a complete ContactAddress value, unlike the per-field Address*Changed events that
     * follow.
     */
    data class OtherAddressSelected(val address: ContactAddress) : CreateClaimEvent
    /** The other location's entered address removed, so that another can be entered. */
    data object ClearEnteredAddress : CreateClaimEvent

    data class PreFillAddressFormFromImport(val address: ContactAddress) : CreateClaimEvent
    data class AddressFullNameChanged(val value: String) : CreateClaimEvent
    /**
     * The country travels as a code string, not as a richer type.
     */
    data class AddressCountryChanged(val countryCode: String) : CreateClaimEvent
    data class AddressLine1Changed(val value: String) : CreateClaimEvent
    data class AddressLine2Changed(val value: String) : CreateClaimEvent
    data class AddressLine3Changed(val value: String) : CreateClaimEvent
    data class AddressStateChanged(val value: String) : CreateClaimEvent
    data class AddressPostalCodeChanged(val value: String) : CreateClaimEvent
    data class AddressCityChanged(val value: String) : CreateClaimEvent
    data class AddressPhoneNumberChanged(val value: String) : CreateClaimEvent
    data object AddressPhoneNumberFocused : CreateClaimEvent
    data object AddressPhoneNumberBlurred : CreateClaimEvent
    data class AddressContactNameChanged(val value: String) : CreateClaimEvent
    data class AddressPhoneExtChanged(val value: String) : CreateClaimEvent
    data class AddressOtherInfoChanged(val value: String) : CreateClaimEvent

    /** Saves the address being edited. */
    data object SaveAddressClicked : CreateClaimEvent

    /** Loads the other address for editing. */
    data object LoadOtherAddressForEdit : CreateClaimEvent

    /** Saves the other address being edited. */
    data object SaveOtherAddressClicked : CreateClaimEvent

    // ── Attachments ───────────────────────────────────────────────────────────

    data class AttachmentAdded(val uri: Uri, val kind: AttachmentKind) : CreateClaimEvent
    /**
     * AttachmentAdded carries a Uri and kind but no id, so remove and retry refer to an attachment
     * by an id that the add event does not supply.
     */
    data class AttachmentRemoved(val id: String) : CreateClaimEvent
    data class AttachmentRetry(val id: String) : CreateClaimEvent

    /**
     * Carries a whole AttachmentUiModel rather than an id.
     */
    data class ReplaceAttachment(val attachment: AttachmentUiModel) : CreateClaimEvent

    /**
     * Carries a whole AttachmentState, not a change to one attachment.
     */
    data class AttachmentStateUpdate(val attachments: AttachmentState) : CreateClaimEvent

    // ── Confirmation ──────────────────────────────────────────────────────────

    data object RetryConfirmationUploads : CreateClaimEvent

    /** The confirmation's try-again after the claim's submission failed: the claim is filed again. */
    data object RetrySubmission : CreateClaimEvent

    // ── Auto-approval survey ──────────────────────────────────────────────────

    data class AutoApprovalAnswer(val question: AutoApprovalQuestion, val answer: Boolean) : CreateClaimEvent

    // ── Navigation ────────────────────────────────────────────────────────────

    data object BackClicked : CreateClaimEvent

    /**
     * The additional reference and tracking numbers are separate string events, apart from
     * ReferenceNumberChanged and TrackingNumberChanged.
     */
    data class AdditionalReferenceNumberChanged(val value: String) : CreateClaimEvent

    data class AdditionalTrackingNumberChanged(val value: String) : CreateClaimEvent

    data object ViewPhotoTapped : CreateClaimEvent

    /**
     * The receiver and shipper phones each have their own changed, focused and blurred events, so
     * handling for one side never sees the other's events.
     */
    data class ReceiverPhoneChanged(val value: String) : CreateClaimEvent

    data object ReceiverPhoneFocused : CreateClaimEvent

    data object ReceiverPhoneBlurred : CreateClaimEvent

    data class ShipperPhoneChanged(val value: String) : CreateClaimEvent

    data object ShipperPhoneFocused : CreateClaimEvent

    data object ShipperPhoneBlurred : CreateClaimEvent

    /**
     * SubmitClaim is a different member from SubmitClaims above, which carries a
     * loadDefaultContact flag. An exhaustive `when` has to handle each of them.
     */
    data object SubmitClaim : CreateClaimEvent

    /**
     * The dismiss events are payload-free singletons, so repeated dismissals are equal to one
     * another.
     */
    data object DismissClaimIneligibilitySheet : CreateClaimEvent

    data object GuidanceExpansionToggled : CreateClaimEvent

    data object DismissEligibilityErrorDialog : CreateClaimEvent

    data object DismissPhoneNumberMissingDialog : CreateClaimEvent

    // ── NotificationSettings ─────────────────────────────────────────────────
    data class PrimaryEmailChanged(val value: String) : CreateClaimEvent

    /**
     * Carries one NotificationPreference value per change.
     */
    data class NotificationPreferenceChanged(val preference: NotificationPreference) : CreateClaimEvent

    /**
     * Carries no data, so a save goes ahead with whatever earlier Changed events supplied.
     */
    data object SaveNotificationsClicked : CreateClaimEvent
}
