/*
 * Runs a multi-step claim form. Screen events enter through handleEvent, which rewrites one
 * immutable CreateClaimState held in a state flow. One-off navigation and snackbar requests leave
 * through a buffered effects channel. The eligibility check, the delivery photo lookup and the
 * submission run as coroutines in viewModelScope and write their results back into that same
 * state. onContinue checks the current step's fields before moving along the step order that the
 * issue type selects, and at the review step it starts the submission. submitClaimFlow builds a
 * ClaimsRequest from one state snapshot, sends it with the user's token, and on success hands over
 * to SubmitClaimContinuation.
 */
package app.claims.upload

import com.galberio.mobile.android.R
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address7.ContactAddress
import app.service.contract.UserSessionStore
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadStatus
import com.galberio.mobile.android.claims.createclaim.model.AttachmentValidation
import com.galberio.mobile.android.claims.createclaim.model.BlockingLevel
import com.galberio.mobile.android.claims.createclaim.model.BlockingMessage
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityException
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityMapper
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.ContactInfo
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailIntroState
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.claims.createclaim.model.NotificationsInfo
import com.galberio.mobile.android.claims.createclaim.model.PackageItemInput
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState
import com.galberio.mobile.android.claims.createclaim.model.TrackingValidationResult
import com.galberio.mobile.android.claims.createclaim.model.toDraft
import com.galberio.mobile.android.claims.createclaim.upload.UploadManager
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.claims.createclaim.model.AddressInfo
import com.galberio.mobile.android.claims.createclaim.model.ClaimsPackageContents
import com.galberio.mobile.android.claims.createclaim.model.ClaimsRequest
import com.galberio.mobile.android.claims.createclaim.model.ContactPreference
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEffect
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState
import com.galberio.mobile.android.claims.createclaim.model.DamageDetails
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.LossDetails
import com.galberio.mobile.android.claims.createclaim.model.MerchandiseDescription
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsOption
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation
import com.galberio.mobile.android.claims.createclaim.model.PackageSealingMethod
import com.galberio.mobile.android.claims.createclaim.model.PackingMaterial
import com.galberio.mobile.android.claims.createclaim.model.PrecheckData
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype
import com.galberio.mobile.android.claims.createclaim.model.ReferenceData
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.claims.createclaim.model.SubmissionResult
import com.galberio.mobile.android.claims.createclaim.model.YesNoAnswer
import com.galberio.mobile.android.claims.createclaim.model.apiValue
import com.galberio.mobile.android.claims.createclaim.model.damageApiValue
import com.galberio.mobile.android.claims.createclaim.model.lossTypeCode
import com.galberio.mobile.android.claims.details.model.ClaimType
import app.claims.tracking.CreateClaimTracker as CreateClaimAnalytics
import app.claims.repository.ClaimException
import app.shipping.label.buildPayloadJson
import app.claims.repository.ClaimEligibilityService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.support.Logger2 as Logger
import app.support.NetworkAddressUtils
import app.support.ResourceStrings
import app.support.AppSessionHolder as SessionHolder

/**
 * The repository and uploadManager are not private, and getStrings and getAnalytics expose two
 * more dependencies. The view model also passes itself to SubmitClaimContinuation, so code outside
 * this class works with the same dependencies and the same state.
 */
class CreateClaimViewModel(
    val repository: ClaimEligibilityService,
    private val strings: ResourceStrings,
    private val analytics: CreateClaimAnalytics,
    private val userSession: UserSessionStore,
    internal val uploadManager: UploadManager,
    private val dataStore: DataStoreManager,
) : ViewModel() {
    /**
     * Every change goes through update with copy. MutableStateFlow.update retries its lambda
     * against the newest value, so coroutines finishing at the same time do not overwrite each
     * other's fields. It is internal, so code in the same module can write it as well.
     */
    internal val _state = MutableStateFlow(CreateClaimState())
    /**
     * A read-only view for the screen. Collectors get the latest state at once and then each
     * distinct new value.
     */
    val state: StateFlow<CreateClaimState> = _state.asStateFlow()

    /**
     * A buffered channel holds effects sent while no one collects, for example during a
     * configuration change. send only suspends once the buffer is full.
     */
    private val _effects = Channel<CreateClaimEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to exactly one collector. A snackbar or navigation request
     * is therefore consumed once and not replayed.
     */
    val effects: Flow<CreateClaimEffect> = _effects.receiveAsFlow()

    /**
     * The steps a claim of the chosen issue type goes through, from the intro to the review; the
     * issue details step is the package contents form, whose continue loads the full eligibility
     * and the pre-check (EligibilityCheckRoutine).
     */
    private fun steps(issueType: IssueType?): List<ClaimStep> =
        if (issueType == IssueType.Damaged) {
            // In the damaged order, Back from IssueDetails (index 2) returns to DamageDetails
            // (index 1), and Continue from DamageDetails goes to IssueDetails.
            listOf(ClaimStep.Intro, ClaimStep.DamageDetails, ClaimStep.IssueDetails, ClaimStep.ContactInfo, ClaimStep.Review)
        } else {
            // Every other issue type, and a null one before the user picks a type, gets
            // AdditionalDetails after IssueDetails and has no damage step.
            listOf(ClaimStep.Intro, ClaimStep.IssueDetails, ClaimStep.AdditionalDetails, ClaimStep.ContactInfo, ClaimStep.Review)
        }

    /** The package named by the route's tracking number, checked as if typed in. */
    fun onSelectPackageByTracking(trackingNumber: String, fromTracking: Boolean) =
        handleEvent(CreateClaimEvent.SetPrefilledTrackingNumber(trackingNumber, fromTracking))

    /** The route's requester role; an empty or unknown one chooses nothing. */
    fun onSelectRequesterRole(requesterRole: String) {
        // The match is on the exact enum constant name, case included. "Shipper" selects
        // RequesterRole.Shipper, while "shipper" selects nothing.
        RequesterRole.entries.firstOrNull { it.name == requesterRole }?.let { handleEvent(CreateClaimEvent.RequesterRoleSelected(it)) }
    }

    /**
     * The lambda runs inside the atomic update and may be called again under contention, so change
     * should only compute a new IntroState and have no side effects.
     */
    fun updateIntro(change: (IntroState) -> IntroState) = _state.update { it.copy(intro = change(it.intro)) }

    /**
     * The contact state is nested: the outer object carries the selected address, errors, touched
     * flags and preferences, and the inner ContactInfo carries the typed fields. This helper
     * rewrites only the inner one through a receiver lambda.
     */
    fun updateContactInfo(change: ContactInfo.() -> ContactInfo) =
        _state.update { it.copy(contactInfo = it.contactInfo.copy(contactInfo = it.contactInfo.contactInfo.change())) }

    /**
     * Same pattern for the damage form. All these helpers replace one branch of the state and copy
     * the rest unchanged.
     */
    private fun updateDamage(change: (DamageDetailsState) -> DamageDetailsState) = _state.update { it.copy(damageDetails = change(it.damageDetails)) }

    /**
     * Edits to the shared address form, which is used both for the contact address and for the
     * damaged package's other address.
     */
    private fun updateAddressForm(change: (AddressFormState) -> AddressFormState) = _state.update { it.copy(addressForm = change(it.addressForm)) }

    /**
     * Each item edit recomputes the derived fields in the same update, so the total, the
     * personal-item flag and readiness never lag behind the list.
     */
    private fun updateItems(change: (List<PackageItemState>) -> List<PackageItemState>) = _state.update {
        val items = change(it.packageContents.items)
        // Worked example: items with value 12.50 and quantity 2, and value 5 and quantity 0, give
        // a total of 12.50×2 + 5×1 = 30.00, because the total counts a quantity below 1 as 1.
        // readyToContinue is false, however, since the second quantity is not above zero. An empty
        // list is never ready.
        it.copy(
            packageContents = it.packageContents.copy(
                items = items,
                totalDeclaredValue = items.fold(BigDecimal.ZERO) { sum, item -> sum + item.declaredValue.multiply(BigDecimal(item.quantity.coerceAtLeast(1))) },
                hasPersonalItems = items.any { item -> item.personalItem },
                readyToContinue = items.isNotEmpty() && items.all { item -> item.description.isNotBlank() && item.quantity > 0 },
            )
        )
    }

    /**
     * The id is supplied by the caller. AddItem passes a fresh random UUID, and UpdateItem passes
     * the existing id so the edited item keeps its identity.
     */
    private fun PackageItemInput.toItem(id: String) = PackageItemState(id, description, quantity, declaredValue, personalItem)

    /**
     * Moves to any step without checking its fields. Callers that need a check go through
     * onContinue. The step view is reported to analytics after the state already shows the new
     * step.
     */
    fun navigateToStep(step: ClaimStep) {
        _state.update { it.copy(flowStep = step) }
        analytics.onStepViewed(step)
    }

    /**
     * Events that only change fields are applied synchronously. Network work and effect sends are
     * launched in viewModelScope, so they are cancelled when the view model is cleared.
     */
    fun handleEvent(event: CreateClaimEvent) {
        when (event) {
            is CreateClaimEvent.SetPrefilledTrackingNumber -> {
                // Sets both the editable number and the prefilled copy, then starts the
                // eligibility check at once, without waiting for a validate tap.
                updateIntro { it.copy(trackingNumber = event.trackingNumber, prefilledTrackingNumber = event.trackingNumber, fromTracking = event.fromTracking) }
                viewModelScope.launch { checkEligibility() }
            }
            is CreateClaimEvent.TrackingNumberChanged -> updateIntro {
                // Editing the number discards the earlier result, so Continue stays off until
                // ValidateTrackingClicked checks the new number.
                it.copy(trackingNumber = event.value, trackingValidation = TrackingValidationResult.Idle, isEligible = false, isContinueEnabled = false)
            }
            CreateClaimEvent.ValidateTrackingClicked -> viewModelScope.launch { checkEligibility() }
            is CreateClaimEvent.RequesterRoleSelected -> {
                updateIntro { it.copy(requesterRole = event.role) }
                // The role is kept in two places: in the intro for the eligibility step and as the
                // contact step's preferredRole.
                _state.update { it.copy(contactInfo = it.contactInfo.copy(preferredRole = event.role)) }
            }
            is CreateClaimEvent.IssueTypeSelected -> updateIntro {
                // Picking the type already chosen leaves the state unchanged, so the subtype and
                // the damage location answers survive. A different type clears both, because they
                // belong to the other path.
                if (it.issueType == event.type) it else it.copy(issueType = event.type, problemSubtype = null, damageDetailIntroState = null)
            }
            is CreateClaimEvent.ProblemSubTypeSelected -> {
                updateIntro { it.copy(problemSubtype = event.subtype) }
                // The subtype is mirrored into issueDetails so the issue details screen shows the
                // same choice.
                _state.update { it.copy(issueDetails = it.issueDetails.copy(problemSubtype = event.subtype)) }
            }
            is CreateClaimEvent.IssueDescriptionChanged -> _state.update { it.copy(issueDetails = it.issueDetails.copy(description = event.value)) }
            is CreateClaimEvent.IntroSignerNameChanged -> updateIntro { it.copy(signerName = event.value, signerNameError = if (it.signerNameTouched) signerNameError(event.value) else null) }
            // Focus changes nothing. Errors appear only once the field has been blurred, which
            // sets the touched flag; after that each keystroke is checked live.
            CreateClaimEvent.IntroSignerNameFocused -> Unit
            // The first blur marks the field touched and checks it, so an empty name shows its
            // required error only after the user has left the field.
            CreateClaimEvent.IntroSignerNameBlurred -> updateIntro { it.copy(signerNameTouched = true, signerNameError = signerNameError(it.signerName)) }
            is CreateClaimEvent.IntroRecipientPhoneChanged -> updateIntro {
                // Before the first blur the error stays null while typing. After it, each edit is
                // checked with the ten-digit rule.
                it.copy(recipientPhone = event.value, recipientPhoneError = if (it.recipientPhoneTouched) validateRecipientPhone(event.value) else null)
            }
            CreateClaimEvent.IntroRecipientPhoneFocused -> Unit
            // Same touched-on-blur rule as the signer name, applied to the recipient phone.
            CreateClaimEvent.IntroRecipientPhoneBlurred -> updateIntro { it.copy(recipientPhoneTouched = true, recipientPhoneError = validateRecipientPhone(it.recipientPhone)) }
            is CreateClaimEvent.IntroRecipientPhoneExtChanged -> updateIntro { it.copy(recipientPhoneExt = event.value) }
            is CreateClaimEvent.IntroDestinationZipChanged -> updateIntro { it.copy(destinationZip = event.zip, destinationZipError = null) }
            is CreateClaimEvent.DestinationZipChanged -> _state.update { it.copy(issueDetails = it.issueDetails.copy(destinationZip = event.zip, destinationZipError = null)) }
            // Both the zip verification and the photo tap run the same lookup, using the tracking
            // number and zip that are in the intro at that moment.
            CreateClaimEvent.IntroVerifyZipClicked -> viewModelScope.launch { fetchDeliveryPhoto() }
            CreateClaimEvent.ViewPhotoTapped -> viewModelScope.launch { fetchDeliveryPhoto() }
            CreateClaimEvent.GuidanceExpansionToggled -> updateIntro { it.copy(isGuidanceExpanded = !it.isGuidanceExpanded) }
            CreateClaimEvent.DismissClaimIneligibilitySheet -> updateIntro { it.copy(claimIneligibilityInfo = null) }
            // Clears the message as well as the flag, so a later dialog never shows stale text.
            CreateClaimEvent.DismissEligibilityErrorDialog -> updateIntro { it.copy(showEligibilityErrorDialog = false, eligibilityErrorMessage = "") }
            CreateClaimEvent.DismissPhoneNumberMissingDialog -> updateIntro { it.copy(showPhoneNumberMissingDialog = false) }
            CreateClaimEvent.CheckProfilePhoneNumber -> viewModelScope.launch {
                // The dialog appears when the profile cannot be read, or when the contact's
                // profilePhoneNumber is still blank after prefilling. The || short-circuits, so a
                // failed read shows the dialog without looking at the phone. A number already
                // present is kept, because prefilling only fills blank fields.
                if (!prefillContactFromAccount() || _state.value.contactInfo.contactInfo.profilePhoneNumber.isBlank()) {
                    updateIntro { it.copy(showPhoneNumberMissingDialog = true) }
                }
            }
            is CreateClaimEvent.PreCheckLoaded -> _state.update { it.copy(claimPreCheckResponse = event.response) }
            is CreateClaimEvent.EligibilityFullLoaded -> _state.update { it.copy(eligibilityFull = event.response) }

            is CreateClaimEvent.PackageLocationSelected -> updateIntro {
                // The damage location state is created on first use. A non-Other choice drops any
                // other address entered before, and any address error is cleared.
                val intro = it.damageDetailIntroState ?: DamageDetailIntroState()
                it.copy(damageDetailIntroState = intro.copy(packageLocation = event.location, otherAddress = if (event.location == PackageLocation.Other) intro.otherAddress else null, otherAddressError = null))
            }
            is CreateClaimEvent.IsPackagingAvailableSelected -> updateIntro {
                // Created lazily here too, so answering this question first still gives a full
                // DamageDetailIntroState.
                it.copy(damageDetailIntroState = (it.damageDetailIntroState ?: DamageDetailIntroState()).copy(isPackagingAvailable = event.answer))
            }
            CreateClaimEvent.ValidateDamageLocation -> updateIntro {
                val intro = it.damageDetailIntroState ?: DamageDetailIntroState()
                // Only sets the dirty flag. onContinue sends this event when the location is
                // missing or incomplete; the check itself lives there.
                it.copy(damageDetailIntroState = intro.copy(isStateDirty = true))
            }
            is CreateClaimEvent.ReplacementSentChanged -> _state.update { it.copy(additionalDetails = it.additionalDetails.copy(replacementSent = event.sent)) }
            is CreateClaimEvent.ReferenceNumberChanged -> _state.update { it.copy(additionalDetails = it.additionalDetails.copy(referenceNumber = event.value)) }
            is CreateClaimEvent.AdditionalReferenceNumberChanged -> _state.update { it.copy(additionalDetails = it.additionalDetails.copy(referenceNumber = event.value)) }
            is CreateClaimEvent.AdditionalTrackingNumberChanged -> _state.update { it.copy(additionalDetails = it.additionalDetails.copy(trackingNumber = event.value, trackingNumberError = null)) }

            is CreateClaimEvent.DamagePhotoAdded -> updateDamage { it.copy(photos = it.photos + (event.slot to event.attachment)) }
            is CreateClaimEvent.DamagePhotoRemoved -> updateDamage { it.copy(photos = it.photos - event.slot) }
            is CreateClaimEvent.DamagePackageSealableChanged -> updateDamage { it.copy(packageSealable = event.answer) }
            is CreateClaimEvent.DamageItemsMissingChanged -> updateDamage { it.copy(itemsMissing = event.answer) }
            is CreateClaimEvent.DamageSealingMethodChanged -> updateDamage { it.copy(sealingMethod = event.method) }
            is CreateClaimEvent.DamageSealingMethodOtherChanged -> updateDamage { it.copy(sealingMethodOther = event.value) }
            is CreateClaimEvent.DamagePackingMaterialChanged -> updateDamage { it.copy(packingMaterial = event.material) }
            is CreateClaimEvent.DamagePackingMaterialOtherChanged -> updateDamage { it.copy(packingMaterialOther = event.value) }
            is CreateClaimEvent.DamagePackageContainsChanged -> updateDamage { it.copy(packageContains = event.option) }
            is CreateClaimEvent.DamageReferenceNumberChanged -> updateDamage { it.copy(referenceNumber = event.value) }

            is CreateClaimEvent.SecondaryContactNameChanged -> updateContactInfo {
                // The notifications block is created on the first edit of either secondary contact
                // field.
                copy(notificationsInfo = (notificationsInfo ?: NotificationsInfo()).copy(secondaryContactName = event.value))
            }
            is CreateClaimEvent.SecondaryContactEmailChanged -> updateContactInfo {
                copy(notificationsInfo = (notificationsInfo ?: NotificationsInfo()).copy(secondaryContactEmail = event.value))
            }
            is CreateClaimEvent.PrimaryEmailChanged -> updateContactInfo { copy(email = event.value) }
            is CreateClaimEvent.NotificationPreferenceChanged -> _state.update { it.copy(contactInfo = it.contactInfo.copy(notificationPreference = event.preference)) }
            // Returns to the contact step without checking the notification fields.
            CreateClaimEvent.SaveNotificationsClicked -> navigateToStep(ClaimStep.ContactInfo)
            is CreateClaimEvent.ContactInfoChanged -> _state.update { it.copy(contactInfo = it.contactInfo.copy(contactInfo = event.payload)) }
            // The result is ignored. When the profile cannot be read, nothing changes and no
            // message is shown.
            CreateClaimEvent.LoadDefaultContact -> viewModelScope.launch { prefillContactFromAccount() }
            is CreateClaimEvent.ShipperPhoneChanged -> updateContactInfo { copy(shipperPhoneNumber = event.value) }
            CreateClaimEvent.ShipperPhoneFocused -> Unit
            // The shipper phone is checked with the same ten-digit rule only on blur.
            // ShipperPhoneChanged does not touch the error, so the error stays until the next
            // blur.
            CreateClaimEvent.ShipperPhoneBlurred -> _state.update {
                it.copy(contactInfo = it.contactInfo.copy(shipperPhoneTouched = true, shipperPhoneError = validateRecipientPhone(it.contactInfo.contactInfo.shipperPhoneNumber)))
            }
            is CreateClaimEvent.ReceiverPhoneChanged -> updateContactInfo { copy(receiverPhoneNumber = event.value) }
            CreateClaimEvent.ReceiverPhoneFocused -> Unit
            // Same blur-only check for the receiver phone, with the error kept on the outer
            // contact state.
            CreateClaimEvent.ReceiverPhoneBlurred -> _state.update {
                it.copy(contactInfo = it.contactInfo.copy(receiverPhoneTouched = true, receiverPhoneError = validateRecipientPhone(it.contactInfo.contactInfo.receiverPhoneNumber)))
            }
            // Goes through ContinueClicked so that the contact step's address and e-mail checks in
            // onContinue apply.
            CreateClaimEvent.SubmitContactInfoClicked -> handleEvent(CreateClaimEvent.ContinueClicked)

            is CreateClaimEvent.AddItem -> updateItems { it + event.payload.toItem(UUID.randomUUID().toString()) }
            is CreateClaimEvent.UpdateItem -> updateItems { items -> items.map { if (it.id == event.id) event.payload.toItem(it.id) else it } }
            is CreateClaimEvent.RemoveItem -> updateItems { items -> items.filterNot { it.id == event.id } }

            // Replaces the whole form with the selected contact address. When none is selected,
            // the form keeps whatever it held before.
            CreateClaimEvent.LoadAddressForEdit -> _state.value.contactInfo.selectedAddress?.let { address -> updateAddressForm { address.toForm() } }
            // Same for the damaged package's other address. Nothing happens when no location state
            // or address exists yet.
            CreateClaimEvent.LoadOtherAddressForEdit -> _state.value.intro.damageDetailIntroState?.otherAddress?.let { address -> updateAddressForm { address.toForm() } }
            is CreateClaimEvent.OtherAddressSelected -> updateIntro {
                // Setting the other address also clears its error and creates the location state
                // if it is missing.
                it.copy(damageDetailIntroState = (it.damageDetailIntroState ?: DamageDetailIntroState()).copy(otherAddress = event.address, otherAddressError = null))
            }
            CreateClaimEvent.ClearEnteredAddress -> updateIntro {
                // With no location state yet, the value stays null rather than creating one.
                it.copy(damageDetailIntroState = it.damageDetailIntroState?.copy(otherAddress = null))
            }
            is CreateClaimEvent.PreFillAddressFormFromImport -> updateAddressForm { event.address.toForm().copy(preFilled = true) }
            is CreateClaimEvent.AddressFullNameChanged -> updateAddressForm { it.copy(fullName = event.value, fullNameError = null) }
            is CreateClaimEvent.AddressCountryChanged -> updateAddressForm { it.copy(countryCode = event.countryCode) }
            is CreateClaimEvent.AddressLine1Changed -> updateAddressForm { it.copy(addressLine1 = event.value, addressLine1Error = null) }
            is CreateClaimEvent.AddressLine2Changed -> updateAddressForm { it.copy(addressLine2 = event.value) }
            is CreateClaimEvent.AddressLine3Changed -> updateAddressForm { it.copy(addressLine3 = event.value) }
            is CreateClaimEvent.AddressStateChanged -> updateAddressForm { it.copy(state = event.value, stateError = null) }
            is CreateClaimEvent.AddressPostalCodeChanged -> updateAddressForm { it.copy(postalCode = event.value, postalCodeError = null) }
            is CreateClaimEvent.AddressCityChanged -> updateAddressForm { it.copy(city = event.value, cityError = null) }
            is CreateClaimEvent.AddressPhoneNumberChanged -> updateAddressForm {
                // Same touched rule as the intro phone: live checking starts only after the first
                // blur.
                it.copy(addressPhoneNumber = event.value, addressPhoneNumberError = if (it.addressPhoneNumberTouched) validateRecipientPhone(event.value) else null)
            }
            CreateClaimEvent.AddressPhoneNumberFocused -> Unit
            CreateClaimEvent.AddressPhoneNumberBlurred -> updateAddressForm {
                // The first blur marks the field touched and checks the number.
                it.copy(addressPhoneNumberTouched = true, addressPhoneNumberError = validateRecipientPhone(it.addressPhoneNumber))
            }
            is CreateClaimEvent.AddressContactNameChanged -> updateAddressForm { it.copy(contactName = event.value, contactNameError = null) }
            is CreateClaimEvent.AddressPhoneExtChanged -> updateAddressForm { it.copy(addressPhoneExt = event.value) }
            is CreateClaimEvent.AddressOtherInfoChanged -> updateAddressForm { it.copy(otherAddressInfo = event.value, otherAddressInfoError = null) }
            // Runs only when saveAddressForm finds the form complete. The address is stored both
            // as the outer selectedAddress, which onContinue checks, and in the inner ContactInfo.
            CreateClaimEvent.SaveAddressClicked -> saveAddressForm { address ->
                _state.update { it.copy(contactInfo = it.contactInfo.copy(selectedAddress = address, addressError = null)) }
                updateContactInfo { copy(address = address) }
                navigateToStep(ClaimStep.ContactInfo)
            }
            // Reuses the OtherAddressSelected handling, which clears the error and creates the
            // location state, before returning to the damage step.
            CreateClaimEvent.SaveOtherAddressClicked -> saveAddressForm { address ->
                handleEvent(CreateClaimEvent.OtherAddressSelected(address))
                navigateToStep(ClaimStep.DamageDetails)
            }

            is CreateClaimEvent.AttachmentAdded -> _state.update {
                // The file name is the URI's last path segment, or empty when the URI has none.
                val attachment = AttachmentUiModel(fileName = event.uri.lastPathSegment.orEmpty(), uri = event.uri, kind = event.kind)
                // Attachments are appended without a duplicate check, so adding the same URI twice
                // gives two entries.
                it.copy(attachments = it.attachments.copy(attachments = it.attachments.attachments + attachment))
            }
            is CreateClaimEvent.AttachmentRemoved -> _state.update {
                // Removes every entry with that id. An unknown id leaves the list as it was.
                it.copy(attachments = it.attachments.copy(attachments = it.attachments.attachments.filterNot { a -> a.id == event.id }))
            }
            is CreateClaimEvent.AttachmentRetry -> _state.update {
                // Only resets the status and error. Nothing here starts the upload again.
                it.copy(attachments = it.attachments.copy(attachments = it.attachments.attachments.map { a ->
                    if (a.id == event.id) a.copy(uploadStatus = AttachmentUploadStatus.Idle, errorMessage = null) else a
                }))
            }
            is CreateClaimEvent.ReplaceAttachment -> _state.update {
                // The entry with the same id is swapped whole. With no match, the list is
                // unchanged.
                it.copy(attachments = it.attachments.copy(attachments = it.attachments.attachments.map { a -> if (a.id == event.attachment.id) event.attachment else a }))
            }
            is CreateClaimEvent.AttachmentStateUpdate -> _state.update { it.copy(attachments = event.attachments) }
            // Reruns only the post-submission continuation (confirmation and uploads), not the
            // claim request, so the claim is not filed again.
            CreateClaimEvent.RetryConfirmationUploads -> submitClaim()
            // Files the claim request again from the start, without prefilling from the profile.
            CreateClaimEvent.RetrySubmission -> submitClaims(false)
            is CreateClaimEvent.AutoApprovalAnswer -> _state.update {
                // A new answer overwrites the earlier answer to that question.
                val answers = it.autoApproval.answers + (event.question to event.answer)
                // Example: answers {A=Yes, B=null} are not ready; after B is answered they are.
                // Only questions already in the map are counted.
                it.copy(autoApproval = it.autoApproval.copy(answers = answers, readyToContinue = answers.values.none { a -> a == null }))
            }

            is CreateClaimEvent.NavigateToStep -> navigateToStep(event.step)
            CreateClaimEvent.ContinueClicked -> onContinue()
            // A step missing from the order gives index -1. Intro gives index 0 and leaves the
            // flow through NavigateBack.
            CreateClaimEvent.BackClicked -> {
                val current = _state.value
                val order = steps(current.intro.issueType)
                val index = order.indexOf(current.flowStep)
                when {
                    // Back from the confirmation leaves the flow entirely instead of going back to
                    // review.
                    current.flowStep == ClaimStep.Confirmation -> viewModelScope.launch { _effects.send(CreateClaimEffect.ExitToClaimsHome) }
                    // Example: in the damaged order, Back from ContactInfo (index 3) goes to
                    // IssueDetails (index 2).
                    index > 0 -> navigateToStep(order[index - 1])
                    // The other location's address form is left for the intro that opened it.
                    index < 0 -> navigateToStep(if (current.flowStep == ClaimStep.OtherAddress) ClaimStep.Intro else ClaimStep.ContactInfo)
                    else -> viewModelScope.launch { _effects.send(CreateClaimEffect.NavigateBack) }
                }
            }
            is CreateClaimEvent.SubmitClaims -> submitClaims(event.loadDefaultContact)
            // The same as RetrySubmission: a fresh request, without prefilling from the profile.
            CreateClaimEvent.SubmitClaim -> submitClaims(false)
            CreateClaimEvent.ConfirmationDone -> viewModelScope.launch { _effects.send(CreateClaimEffect.ExitToClaimsHome) }
            // Clears the submission error so its message is no longer shown.
            CreateClaimEvent.DismissResult -> _state.update { it.copy(submissionResult = null) }
        }
    }

    /** Leaves the current step for the next one of the claim's steps once its fields are given. */
    private fun onContinue() {
        // One snapshot is read at the start. The checks below use it even after updateIntro writes
        // new error fields.
        val current = _state.value
        val intro = current.intro
        when (current.flowStep) {
            ClaimStep.Intro -> {
                // The signer name and recipient phone are required only for the NotSigned subtype.
                // For every other subtype their errors come out null.
                val signerError = if (intro.problemSubtype == ProblemSubtype.NotSigned) signerNameError(intro.signerName) else null
                val phoneError = if (intro.problemSubtype == ProblemSubtype.NotSigned) validateRecipientPhone(intro.recipientPhone) else null
                // Both fields are marked touched, so editing them from now on checks live.
                updateIntro { it.copy(signerNameError = signerError, signerNameTouched = true, recipientPhoneError = phoneError, recipientPhoneTouched = true) }
                // Continue needs a successful eligibility check, a role and an issue type, and no
                // signer or phone error.
                if (!intro.isEligible || intro.requesterRole == null || intro.issueType == null || signerError != null || phoneError != null) return
                // A lost package also needs a subtype. A damaged package does not need one at this
                // step.
                if (intro.issueType == IssueType.Lost && intro.problemSubtype == null) return
            }
            ClaimStep.DamageDetails -> {
                val location = intro.damageDetailIntroState
                // The location is required, and the Other location also needs an entered address.
                if (location?.packageLocation == null || (location.packageLocation == PackageLocation.Other && location.otherAddress == null)) {
                    handleEvent(CreateClaimEvent.ValidateDamageLocation)
                    return
                }
            }
            // The item list must be ready and the attachments valid. Otherwise the step stays put
            // with no event sent.
            ClaimStep.IssueDetails -> if (!current.packageContents.readyToContinue || current.attachments.validation != AttachmentValidation.Valid) return
            ClaimStep.ContactInfo -> {
                val info = current.contactInfo.contactInfo
                // The address error is a string resource id, while the e-mail error below is
                // resolved into text.
                val addressError = if (current.contactInfo.selectedAddress == null) R.string.common_required_validator else null
                _state.update { it.copy(contactInfo = it.contactInfo.copy(addressError = addressError, emailError = if (info.email.isBlank()) strings.get(R.string.common_required_validator) else null)) }
                // Either a missing address or a blank e-mail keeps the user on the contact step.
                if (addressError != null || info.email.isBlank()) return
            }
            ClaimStep.Review -> {
                // Review does not navigate. It starts the submission and returns before the step
                // lookup below.
                submitClaims(false)
                return
            }
            else -> Unit
        }
        val order = steps(intro.issueType)
        // A step missing from the order gives indexOf -1, so it continues to index 0, which is
        // Intro. The Review fallback applies only past the end of the list. Example: lost order at
        // IssueDetails (index 1) moves to AdditionalDetails.
        val next = order.getOrNull(order.indexOf(current.flowStep) + 1) ?: ClaimStep.Review
        navigateToStep(next)
    }

    /** The tracking number typed in checked, then whether a claim may be filed for its package. */
    private suspend fun checkEligibility() {
        // The number is read once. Edits made while the calls run are not checked here, and the
        // normalized number written below replaces them.
        val number = _state.value.intro.trackingNumber
        // When format validation fails, the error is shown and the method returns before any
        // eligibility request.
        val validation = repository.validateTrackingNumber(number).getOrElse { e ->
            updateIntro { it.copy(trackingValidation = TrackingValidationResult.Error(e.localizedMessage.orEmpty()), isEligible = false) }
            analytics.onValidationError("trackingNumber", e.message ?: "unknown")
            return
        }
        // The normalized number replaces what was typed, and loading starts before the eligibility
        // call.
        updateIntro { it.copy(trackingNumber = validation.normalized, trackingValidation = TrackingValidationResult.Loading, isEligibilityLoading = true) }
        repository.getClaimEligibility(validation.normalized).onSuccess { eligibility ->
            val info = ClaimIneligibilityMapper.map(eligibility.errorCode)
            // Example: isEligible and canFileClaim are both true and no error code maps to
            // ineligibility info, but one eligibility message is present. The claim is not
            // eligible, the error dialog opens because info is null, and it shows that message's
            // text.
            val eligible = eligibility.isEligible && eligibility.canFileClaim && info == null && eligibility.eligibilityMessages.isEmpty()
            updateIntro {
                // An ineligibility sheet (info not null) and the generic error dialog never show
                // together: the dialog is only for ineligible results with no mapped info.
                it.copy(
                    trackingValidation = if (eligible) TrackingValidationResult.Success() else TrackingValidationResult.Idle,
                    isEligibilityLoading = false,
                    isEligible = eligible,
                    eligibilityMessages = eligibility.eligibilityMessages,
                    claimIneligibilityInfo = info,
                    claimsLiteEligibilityResponse = eligibility.claimsLiteEligibilityResponse,
                    showEligibilityErrorDialog = !eligible && info == null,
                    eligibilityErrorMessage = eligibility.eligibilityMessages.firstOrNull()?.message ?: eligibility.reason.orEmpty(),
                    isContinueEnabled = eligible
                )
            }
        }.onFailure { e ->
            updateIntro {
                // Failure shows an error on the tracking field. Only a ClaimEligibilityException
                // carries an error code that can fill the ineligibility sheet.
                it.copy(
                    trackingValidation = TrackingValidationResult.Error(e.localizedMessage ?: strings.get(R.string.claim_submission_generic_error)),
                    isEligibilityLoading = false,
                    isEligible = false,
                    claimIneligibilityInfo = (e as? ClaimEligibilityException)?.errorCode?.let { code -> ClaimIneligibilityMapper.map(code) }
                )
            }
            analytics.onValidationError("eligibility", e.message ?: "unknown")
        }
    }

    /** The delivery photo of the package for the destination postal code typed in. */
    private suspend fun fetchDeliveryPhoto() {
        // The tracking number and zip are read before loading starts, from the same snapshot.
        val intro = _state.value.intro
        updateIntro { it.copy(isPhotoLoading = true, destinationZipError = null) }
        // On success, the loading flag and the photo are written in one update, so the screen
        // never sees the photo while still loading.
        repository.fetchDeliveryPhoto(intro.trackingNumber, intro.destinationZip).onSuccess { photo ->
            _state.update { it.copy(intro = it.intro.copy(isPhotoLoading = false), issueDetails = it.issueDetails.copy(deliveryPhoto = photo)) }
        }.onFailure { e ->
            updateIntro { it.copy(isPhotoLoading = false, destinationZipError = e.localizedMessage ?: strings.get(R.string.claim_submission_generic_error)) }
        }
    }

    /** Checks the address form's required fields; a complete form is handed to [onSaved]. */
    private fun saveAddressForm(onSaved: (ContactAddress) -> Unit) {
        val form = _state.value.addressForm
        // The required-field message is resolved once and shared by the four required fields.
        val required = strings.get(R.string.common_required_validator)
        // Only the full name, first address line, city and postal code are required, and the phone
        // must have ten digits. The state, country and contact name are not checked.
        val checked = form.copy(
            fullNameError = if (form.fullName.isBlank()) required else null,
            addressLine1Error = if (form.addressLine1.isBlank()) required else null,
            cityError = if (form.city.isBlank()) required else null,
            postalCodeError = if (form.postalCode.isBlank()) required else null,
            addressPhoneNumberError = validateRecipientPhone(form.addressPhoneNumber),
        )
        // Ready only when all five errors are null.
        val ready = listOf(checked.fullNameError, checked.addressLine1Error, checked.cityError, checked.postalCodeError).all { it == null } && checked.addressPhoneNumberError == null
        // The checked form is written back even when it fails, so every missing field shows its
        // error at once.
        updateAddressForm { checked.copy(readyToSave = ready) }
        if (ready) {
            // The address is built from the form read at the start. Its values match the checked
            // copy, which differs only in error fields.
            onSaved(ContactAddress(
                addressLine1 = form.addressLine1, addressLine2 = form.addressLine2, addressLine3 = form.addressLine3,
                city = form.city, state = form.state, postalCode = form.postalCode, countryCode = form.countryCode,
                fullName = form.fullName, contactName = form.contactName, phoneNumber = form.addressPhoneNumber, phoneExtension = form.addressPhoneExt
            ))
        }
    }

    /**
     * A blank country code becomes "US", so the form always opens with a country chosen.
     */
    private fun ContactAddress.toForm() = AddressFormState(
        fullName = fullName, contactName = contactName, addressLine1 = addressLine1, addressLine2 = addressLine2, addressLine3 = addressLine3,
        city = city, state = state, postalCode = postalCode, countryCode = countryCode.ifBlank { "US" }, addressPhoneNumber = phoneNumber, addressPhoneExt = phoneExtension
    )

    /** Files the claim: the account's contact first when [loadDefaultContact], then the request. */
    private fun submitClaims(loadDefaultContact: Boolean) {
        // isBusy is set before the coroutine starts, so the screen is busy from the tap onward.
        _state.update { it.copy(isBusy = true) }
        // The tracking number at launch time becomes the request's tracking number. The empty
        // prefix gives analytics statuses "ClaimsSuccess" and "ClaimsError".
        viewModelScope.launch { submitClaimFlow(loadDefaultContact, "", _state.value.intro.trackingNumber) }
    }

    /**
     * Fills the contact's name, e-mail and phone that are still blank from the signed-in user's
     * profile; false when the profile can't be read.
     */
    private suspend fun prefillContactFromAccount(): Boolean {
        // Any error while reading the profile returns false and leaves the contact fields
        // untouched.
        val profile = runCatching { userSession.getUserDataPreference() }.getOrElse { return false }
        // Only blank fields are filled, so anything the user has typed wins over the profile.
        updateContactInfo {
            copy(
                name = name.ifBlank { profile.profileName },
                email = email.ifBlank { profile.profileEmail },
                profilePhoneNumber = profilePhoneNumber.ifBlank { profile.profilePhoneNumber },
            )
        }
        return true
    }

    /** The Authorization header of the signed-in user's token, as the repository builds it for its own calls. */
    private suspend fun authorization(): String =
        TokenProvider.getToken(dataStore).let { "${it.tokenType} ${it.accessToken}" }

    /**
     * Logs the claim type, tracking number, outcome and the ids, null on failure except a
     * transaction id from ClaimException.
     */
    private fun logClaimCreatedEvent(state: CreateClaimState, request: ClaimsRequest, outcome: String, claimId: String?, transId: String?) {
        Logger.d("create_claim: ${request.claimType} claim for ${state.intro.trackingNumber} $outcome, claim $claimId, transaction $transId")
    }

    /** After the claim is filed: the confirmation, then the attachments' uploads. */
    private fun submitClaim() {
        // The state is snapshotted before launching, so later edits do not change the draft or the
        // declared total passed on.
        val current = _state.value
        // The continuation receives this view model and is invoked as a function inside the new
        // coroutine.
        viewModelScope.launch { SubmitClaimContinuation(this@CreateClaimViewModel, current.toDraft(), current.packageContents.totalDeclaredValue)() }
    }

    /** A blocking message on the flow's screen, offering a retry when [canRetry]. */
    fun showBlockingMessage(message: String, canRetry: Boolean) {
        // Messages accumulate, and the same message sent twice appears twice. canRetry picks
        // Warning, otherwise Error.
        _state.update { it.copy(blockers = it.blockers + BlockingMessage(message = message, level = if (canRetry) BlockingLevel.Warning else BlockingLevel.Error)) }
    }

    fun getStrings() = strings
    fun getAnalytics() = analytics

    /**
     * Returns a string resource id rather than text, like the phone check.
     */
    private fun signerNameError(name: String): Int? = if (name.isBlank()) R.string.common_required_validator else null

    /** A phone number's error message, or null for one of ten digits. */
    fun validateRecipientPhone(phone: String): Int? {
        // Only digits count, so formatting is ignored. Example: "(555) 010-0000" gives 10 digits
        // and passes, while "+1 555 010 0000" gives 11 and is invalid.
        val digits = phone.filter { it.isDigit() }
        return when {
            // Empty, or only symbols, counts as missing rather than invalid.
            digits.isEmpty() -> R.string.common_required_validator
            digits.length != 10 -> R.string.error_phone_invalid
            else -> null
        }
    }

    private suspend fun submitClaimFlow(
        shouldFetchProfile: Boolean,
        revalidationPrefix: String,
        requestId: String
    ) {
        // When asked, the profile is merged into the contact before anything is built from the
        // state.
        if (shouldFetchProfile) {
            val prefilled = prefillContactFromAccount()
            if (!prefilled) {
                // A profile that cannot be read stops the submission before any request: busy is
                // cleared, the error is reported, and a snackbar explains why.
                _state.update { currentValue -> currentValue.copy(isBusy = false) }
                analytics.onSubmissionStatus("Claims${revalidationPrefix}Error")
                _effects.send(CreateClaimEffect.ShowSnackBar(strings.get(R.string.claims_intro_unable_to_validate_account)))
                return
            }
        }

        // Everything below is built from this one snapshot. Edits made while the request is in
        // flight are not sent.
        val stateValue = _state.value
        // The full eligibility response, which may be null. All values taken from it then fall
        // back to empty strings, empty addresses or null.
        val lc = stateValue.eligibilityFull
        val pre = stateValue.claimPreCheckResponse
        val contactState = stateValue.contactInfo
        val contactAddress = contactState.selectedAddress
        val origin = contactState.contactInfo

        // The requester phone is chosen in this order: profile phone, then the phone for the
        // chosen role, then the shipper phone, then the receiver phone. Example: blank profile,
        // role Receiver, blank receiver phone, and a shipper phone given, so the shipper phone is
        // used.
        var requesterPhone = origin.profilePhoneNumber
        if (requesterPhone.isBlank()) {
            requesterPhone =
                when (stateValue.intro.requesterRole) {
                    RequesterRole.Shipper -> {
                        contactState.contactInfo.shipperPhoneNumber
                    }
                    RequesterRole.Receiver ->
                        contactState.contactInfo.receiverPhoneNumber

                    // With no role, the number starts empty and falls through to the shipper, then
                    // receiver, fallback below.
                    null -> ""
                }
            if (requesterPhone.isBlank()) {
                requesterPhone = contactState.contactInfo.shipperPhoneNumber
                if (requesterPhone.isBlank()) {
                    requesterPhone = contactState.contactInfo.receiverPhoneNumber
                }
            }
        }

        // Serial numbers count from 1 in list order. A quantity below 1 is sent as 1, and amounts
        // use toPlainString, so 1E+3 is sent as "1000". The currency is always "USD".
        val merchandiseDescription =
            stateValue.packageContents.items.mapIndexed { index, item ->
                MerchandiseDescription(
                    detailedMerchandiseDesc = item.description,
                    serialNumber = (index + 1).toString(),
                    noOfItems = item.quantity.coerceAtLeast(1).toString(),
                    itemAmount = item.declaredValue.toPlainString(),
                    itemAmountCurrency = "USD",
                    isImportantItems = item.personalItem
                )
            }

        // The contact address's fullName goes to companyName. A missing selected address gives all
        // empty strings rather than a null block.
        val contactAddressInfo =
            AddressInfo(
                addressLine1 = contactAddress?.addressLine1.orEmpty(),
                addressLine2 = contactAddress?.addressLine2.orEmpty(),
                addressLine3 = contactAddress?.addressLine3.orEmpty(),
                city = contactAddress?.city.orEmpty(),
                state = contactAddress?.state.orEmpty(),
                postal = contactAddress?.postalCode.orEmpty(),
                country = contactAddress?.countryCode.orEmpty(),
                contactName = contactAddress?.contactName.orEmpty(),
                companyName = contactAddress?.fullName.orEmpty(),
                telephoneExt = contactAddress?.phoneExtension.orEmpty(),
                telephone = contactAddress?.phoneNumber.orEmpty()
            )

        // Starts from the eligibility response's origin address, or an empty AddressInfo, and only
        // its telephone may change.
        var shipFromAddress = lc?.shipFromAddress ?: AddressInfo()
        // A shipper phone typed in the contact step always replaces the eligibility telephone.
        if (!contactState.contactInfo.shipperPhoneNumber.isBlank()) {
            // Logs which branch chose the number, together with the numbers compared.
            Logger.e(
                "ClaimPhoneDebug",
                "shipFrom[IF] using edited shipperPhoneNumber=${contactState.contactInfo.shipperPhoneNumber}"
            )
            // Only the telephone is replaced. The rest of the eligibility address is kept.
            shipFromAddress = shipFromAddress.copy(telephone = contactState.contactInfo.shipperPhoneNumber)
        } else if (shipFromAddress.telephone.isNullOrBlank()) {
            // First non-blank number wins, in this order of preference.
            val fallbackPhone =
                listOf(
                    contactState.contactInfo.shipperPhoneNumber,
                    lc?.shipFromAddress?.telephone.orEmpty(),
                    requesterPhone,
                    contactAddress?.phoneNumber.orEmpty()
                ).firstOrNull { !it.isBlank() }.orEmpty()
            // In this branch the shipper phone and the eligibility telephone are both blank. So
            // the requester phone supplies the number, then the contact address phone, and if all
            // are blank the result is an empty string.
            Logger.e(
                "ClaimPhoneDebug",
                "shipFrom[ELSE-IF] telephone blank -> fallback=$fallbackPhone (shipperPhoneNumber=${contactState.contactInfo.shipperPhoneNumber}, eligibilityTelephone=${lc?.shipFromAddress?.telephone.orEmpty()}, requesterPhone=$requesterPhone, selectedAddressPhone=${contactAddress?.phoneNumber.orEmpty()})"
            )
            shipFromAddress = shipFromAddress.copy(telephone = fallbackPhone)
        } else {
            // The eligibility telephone is already filled and no edited shipper phone exists, so
            // it is kept.
            Logger.e(
                "ClaimPhoneDebug",
                "shipFrom[ELSE] keeping eligibility telephone=${shipFromAddress.telephone}"
            )
        }

        // The destination address follows the same rules as the origin, using the receiver phone
        // instead of the shipper phone.
        var shipToAddress = lc?.shipToAddress ?: AddressInfo()
        if (!contactState.contactInfo.receiverPhoneNumber.isBlank()) {
            Logger.e(
                "ClaimPhoneDebug",
                "shipTo[IF] using edited receiverPhoneNumber=${contactState.contactInfo.receiverPhoneNumber}"
            )
            // An edited receiver phone always wins over the eligibility telephone.
            shipToAddress = shipToAddress.copy(telephone = contactState.contactInfo.receiverPhoneNumber)
        } else if (shipToAddress.telephone.isNullOrBlank()) {
            // First non-blank number wins, in this order of preference.
            val fallbackPhone =
                listOf(
                    contactState.contactInfo.receiverPhoneNumber,
                    lc?.shipToAddress?.telephone.orEmpty(),
                    requesterPhone,
                    contactAddress?.phoneNumber.orEmpty()
                ).firstOrNull { !it.isBlank() }.orEmpty()
            // Here the receiver phone and the eligibility telephone are blank, so the requester
            // phone, then the contact address phone, decides.
            Logger.e(
                "ClaimPhoneDebug",
                "shipTo[ELSE-IF] telephone blank -> fallback=$fallbackPhone (receiverPhoneNumber=${contactState.contactInfo.receiverPhoneNumber}, eligibilityTelephone=${lc?.shipToAddress?.telephone.orEmpty()}, requesterPhone=$requesterPhone, selectedAddressPhone=${contactAddress?.phoneNumber.orEmpty()})"
            )
            shipToAddress = shipToAddress.copy(telephone = fallbackPhone)
        } else {
            // The eligibility telephone is kept when it is filled and no receiver phone was typed.
            Logger.e(
                "ClaimPhoneDebug",
                "shipTo[ELSE] keeping eligibility telephone=${shipToAddress.telephone}"
            )
        }

        // A missing issue type is treated as Lost, so loss details are built and damage details
        // are not.
        val isDamageFlow = (stateValue.intro.issueType ?: IssueType.Lost) == IssueType.Damaged
        // The session payload is built from the current session value and sent as the request's
        // iobb field.
        val payload =
            buildPayloadJson(SessionHolder.getInstance().sessionValue, null)
        // The device's local IPv4 address goes into the request as endUserIP.
        val networkAddress = NetworkAddressUtils.getLocalIpv4Address()

        val requesterRole = stateValue.intro.requesterRole?.name.orEmpty()
        // Empty when no issue type was chosen.
        val claimType =
            stateValue.intro.issueType
                ?.let { ClaimType.fromValue(it.name) }
                .orEmpty()
        val accountNumber = lc?.accountNumber.orEmpty()
        val accountCountry = lc?.accountCountry.orEmpty()
        val returnContact = lc?.returnContact

        val pickupInfo =
            contactState.contactInfo.notificationsInfo
        // The contact method is always EMAIL. The secondary name and e-mail are empty strings when
        // no notifications info was entered.
        val contactPreference =
            ContactPreference(
                contactMethod = "EMAIL",
                primaryEmail = origin.email,
                secondaryEmail = pickupInfo?.secondaryContactEmail.orEmpty(),
                secondaryContactName = pickupInfo?.secondaryContactName.orEmpty()
            )

        // The package count is always sent as "0", with the item list carrying the contents.
        val packageContents = ClaimsPackageContents(numberOfPackages = "0", merchandiseDescriptionList = merchandiseDescription)
        val lossDetails =
            if (isDamageFlow) {
                null
            } else {
                val isNoDelivery = stateValue.intro.claimsLiteEligibilityResponse?.shipmentData
                // Counts as an eligibility claim only when the intro is eligible and the shipment
                // data exists and says the package was not delivered.
                val isEligibilityClaim = stateValue.intro.isEligible && (isNoDelivery != null && !isNoDelivery.packageDelivered);
                // Example: with no subtype, a delivered package, or missing shipment data, gets
                // DeliveredToIncorrectAddress's code. An eligible, undelivered package gets an
                // empty loss type. A chosen subtype always uses its own code.
                val defaultLossTypeCode =
                    if (stateValue.intro.problemSubtype != null) {
                        stateValue.intro.problemSubtype?.lossTypeCode.orEmpty()
                    } else if (!isEligibilityClaim) {
                        ProblemSubtype.DeliveredToIncorrectAddress.lossTypeCode.orEmpty()
                    } else {
                        ""
                    }
                val baseLossDetails =
                    LossDetails(
                        lossType = defaultLossTypeCode,
                        lossClassification = lc?.lossClassification.orEmpty()
                    )
                // Only a NotSigned loss adds the signer's name, phone and extension from the
                // intro.
                if (baseLossDetails.lossType == ProblemSubtype.NotSigned.lossTypeCode) {
                    baseLossDetails.copy(
                        denierName = stateValue.intro.signerName,
                        denierTelephone = stateValue.intro.recipientPhone,
                        denierExt = stateValue.intro.recipientPhoneExt
                    )
                } else {
                    baseLossDetails
                }
            }
        val damageDetails =
            if (!isDamageFlow) {
                null
            } else {
                val damageForm = stateValue.damageDetails
                val intro = stateValue.intro.damageDetailIntroState
                // Empty when no location was chosen.
                val packageLocation = intro?.packageLocation?.damageApiValue.orEmpty()
                val otherAddress = intro?.otherAddress
                // The match is on API values, so only the Other location can carry an address.
                val isOtherLocation =
                    packageLocation == PackageLocation.Other.damageApiValue
                // The address is sent only for the Other location with an address entered; every
                // other case sends null.
                val shippingAddress =
                    if (isOtherLocation && otherAddress != null) {
                        AddressInfo(
                            addressLine1 = otherAddress.addressLine1,
                            addressLine2 = otherAddress.addressLine2,
                            addressLine3 = otherAddress.addressLine3,
                            city = otherAddress.city,
                            state = otherAddress.state,
                            postal = otherAddress.postalCode,
                            country = otherAddress.countryCode,
                            contactName = otherAddress.contactName,
                            companyName = otherAddress.fullName,
                            telephoneExt = otherAddress.phoneExtension,
                            telephone = otherAddress.phoneNumber
                        )
                    } else {
                        null
                    }
                // An unanswered contents question is sent as NoneOfTheAbove, and any other option
                // marks the package as dangerous goods.
                val resolvedPackageContains =
                    damageForm.packageContains ?: PackageContentsOption.NoneOfTheAbove
                // An unset choice or a blank API value becomes None's API value, so the field is
                // never empty.
                val sealingMethod =
                    damageForm.sealingMethod
                        ?.apiValue
                        .orEmpty()
                        .ifBlank { PackageSealingMethod.None.apiValue }
                val packingMaterial =
                    damageForm.packingMaterial
                        ?.apiValue
                        .orEmpty()
                        .ifBlank { PackingMaterial.None.apiValue }
                // Unanswered yes or no questions count as No, and isPhotographsUploaded only
                // reflects whether any photo slot is filled.
                DamageDetails(
                    isAnyItemsMissing = damageForm.itemsMissing == YesNoAnswer.Yes,
                    packageContentsType = resolvedPackageContains.apiValue,
                    isDangerousGoods = resolvedPackageContains != PackageContentsOption.NoneOfTheAbove,
                    packageSealType = sealingMethod,
                    packageSealTypeOther =
                        if (sealingMethod == PackageSealingMethod.Other.apiValue) {
                            // The free text is sent only when Other is chosen. Otherwise it is an
                            // empty string, even if text was typed.
                            damageForm.sealingMethodOther
                        } else {
                            ""
                        },
                    packageMaterialUsed = packingMaterial,
                    packageMaterialUsedOther =
                        if (packingMaterial ==
                            PackingMaterial.Other.apiValue
                        ) {
                            damageForm.packingMaterialOther
                        } else {
                            ""
                        },
                    isAvailableForInspection = intro?.isPackagingAvailable ?: false,
                    canSafelyTransported = damageForm.packageSealable == YesNoAnswer.Yes,
                    isPhotographsUploaded = damageForm.photos.isNotEmpty(),
                    damagedPackageLocation = packageLocation,
                    damagedPackageLocationComments = "",
                    damagedPackageAddress = shippingAddress,
                    reimbursementChargesIndicator = false,
                    additionalInformation = ""
                )
            }
        // A missing precheck sends false for the three flags and null for the amounts. The maximum
        // payment amount goes as a plain decimal string.
        val precheckData =
            PrecheckData(
                isPaymentPaperworkRequired = pre?.isPaymentPaperworkRequired ?: false,
                isInvestigationRequired = pre?.isInvestigationRequired ?: false,
                isInternalReviewRequired = pre?.isInternalReviewRequired ?: false,
                maximumPaymentAmount = pre?.maximumPaymentAmount?.toPlainString(),
                weightRate = pre?.weightRate,
                countryMaxLiability = pre?.countryMaxLiability,
                claimsPaymentAmount = pre?.claimsPaymentAmount
            )
        // The reference number comes from the form of the active path. The replacement fields
        // always come from additional details, even in the damage path.
        val referenceData =
            ReferenceData(
                referenceNumber =
                    if (isDamageFlow) {
                        stateValue.damageDetails.referenceNumber
                    } else {
                        stateValue.additionalDetails.referenceNumber
                    },
                isReplacementShipment = stateValue.additionalDetails.replacementSent,
                reshippedTrackingNumber = stateValue.additionalDetails.trackingNumber
            )
        // trackingNumber is the requestId passed in, that is, the intro number at the moment
        // submission started.
        val request =
            ClaimsRequest(
                trackingNumber = requestId,
                iobb = payload,
                endUserIP = networkAddress,
                claimRequesterType = requesterRole,
                claimType = claimType,
                accountNumber = accountNumber,
                accountCountry = accountCountry,
                phoneNumber = requesterPhone,
                shipFromAddress = shipFromAddress,
                shipToAddress = shipToAddress,
                contactAddress = contactAddressInfo,
                returnContact = returnContact,
                contactPreference = contactPreference,
                packageContents = packageContents,
                lossDetails = lossDetails,
                damageDetails = damageDetails,
                precheckData = precheckData,
                referenceData = referenceData
            )

        val issuePath =
            (stateValue.intro.issueType ?: IssueType.Lost).claimTypePath

        // The Authorization header is built from the stored token just before the call.
        repository.submitClaims(authorization(), request)
            .onSuccess { response ->
                _state.update { currentValue -> currentValue.copy(isBusy = false, claimsResponse = response) }
                // The state is updated before this, so the snapshot submitClaim takes next already
                // holds the claims response.
                analytics.onSubmissionStatus("Claims${revalidationPrefix}Success")
                logClaimCreatedEvent(stateValue, request, "success", response.claimId, response.transId)
                // Starts the continuation for the confirmation and the attachment uploads only
                // after the claim was filed.
                submitClaim()
            }.onFailure { throwable ->
                _state.update { currentValue -> currentValue.copy(
                    isBusy = false,
                    submissionResult =
                        SubmissionResult.Error(
                            (throwable.localizedMessage ?: strings.get(R.string.claims_intro_unable_to_validate_account))
                        )
                )}
                // Failure clears busy and stores the error for the screen, reported under the same
                // prefix as success.
                analytics.onSubmissionStatus("Claims${revalidationPrefix}Error")
                // Only a ClaimException carries a transaction id into the log.
                logClaimCreatedEvent(stateValue, request, "failure", null, (throwable as? ClaimException)?.transId)
                val message = throwable.localizedMessage ?: strings.get(R.string.claims_intro_unable_to_validate_account)
                // The same text as the stored error result is also shown as a snackbar through the
                // effects channel.
                _effects.send(CreateClaimEffect.ShowSnackBar(message))
            }
    }

}
