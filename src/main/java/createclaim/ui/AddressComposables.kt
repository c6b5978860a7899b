/*
 * Renders the intro step of claim creation as a stateless Compose screen. Every value shown comes
 * from an IntroState, and every user action goes back as a CreateClaimEvent through the dispatch
 * callback, so the screen changes only when a new state arrives. IntroScreen reveals its sections
 * in stages: the tracking number, then the requester role, then the issue type, then either the
 * damaged-package questions or the problem subtype with an optional delivery photo lookup by ZIP
 * code. Each stage is gated on answers held in the state. Two side channels also feed events in:
 * an address returned through the back stack's saved state, and a profile phone check fired on
 * resume. GuidanceSection, statusLabel and headerRow draw themed header blocks, and enumSelector
 * draws any enum as radio cards for the role and yes/no questions.
 */
@file:JvmName("AddressComposables")

package createclaim.ui

import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.AppButton as appButton
import buttons.ButtonStyle
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import app.address7.ContactAddress
import createclaim.addressSection
import createclaim.locationField as packageLocationSelector
import createclaim.ExtensionField as extensionField
import createclaim.PhoneField
import fe.TrackingNumberField as trackingNumberField
import fe.IssueTypeSelector
import fe.ProblemSubtypeField
import fe.showDigitsField
import fe.showImage as deliveryPhoto
import com.galberio.mobile.android.claims.createclaim.model.YesNoAnswer as YesNoOption
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.core.model.AddressDetails
import app.ui.theme2.AppColors
import app.ui.theme2.appTypography
import theme.isDarkTheme
import app.support.accessibilityLabel
import app.support.withTestTag as buttonDescription
import app.support.dpToSp
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import modifiers.clipRounded as decorated
import app.support.dpToSp as toTextUnit
import com.galberio.mobile.android.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.ui.draw.clip

/**
 * Besides reading the state, this keeps only a few remembered UI flags for the photo lookup.
 * navController is used both to read results handed back through the saved state and to pop or
 * navigate up in response to dialog actions and buttons.
 */
@Composable
fun IntroScreen(
    navController: NavController,
    state: IntroState,
    dispatch: (CreateClaimEvent) -> Unit,
    onBack: () -> Unit = {},
) {
    // Collecting the entry flow with a null starting value makes the LaunchedEffect below run
    // again whenever a different back stack entry becomes current. A result left in the saved
    // state is therefore read when this screen becomes current again.
    val currentEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)

    // Picks up an address handed back through the saved state of the current back stack entry.
    LaunchedEffect(currentEntry) {
        val savedStateHandle = currentEntry?.savedStateHandle
        if (savedStateHandle != null) {
            val addressData = savedStateHandle.get<Parcelable>("addressData")
            // The key is removed right after it is read, so a later run of this effect on the same
            // entry finds nothing and the same address is not dispatched twice.
            savedStateHandle.remove<Parcelable>("addressData")
            // A ContactAddress is used as it is. An AddressDetails is copied field by field into a
            // ContactAddress with the country code fixed to "US". Any other value, or a missing
            // key, gives null, and nothing is dispatched.
            val address = when (addressData) {
                is ContactAddress -> addressData
                is AddressDetails -> ContactAddress(
                    fullName = addressData.name.ifEmpty { "" },
                    contactName = addressData.contactName.ifEmpty { "" },
                    addressLine1 = addressData.streetAddress1,
                    addressLine2 = addressData.streetAddress2,
                    city = addressData.city,
                    state = addressData.state,
                    postalCode = addressData.zipCode,
                    countryCode = "US",
                    phoneNumber = addressData.phone.ifEmpty { "" },
                )
                else -> null
            }
            // The address event is sent before the step change, and both go out together on the
            // same run of the effect.
            if (address != null) {
                dispatch(CreateClaimEvent.OtherAddressSelected(address))
                dispatch(CreateClaimEvent.NavigateToStep(ClaimStep.OtherAddress))
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed by the lifecycle owner. If the owner changes, onDispose removes the old
    // observer before a new one is registered, so no observer outlives the composition.
    DisposableEffect(lifecycleOwner) {
        // The observer acts on ON_RESUME alone, and every other lifecycle event passes through
        // without a dispatch.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // A lifecycle registry replays events up to its current state to a newly added
                // observer. The phone check therefore runs when the screen first appears while
                // resumed, and again each time it comes back to the foreground.
                dispatch(CreateClaimEvent.CheckProfilePhoneNumber)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    if (state.showPhoneNumberMissingDialog) {
        // The three callbacks are passed by position. The first dismisses the dialog and leaves
        // the screen only when the claim was started from tracking. The second dismisses and pops
        // the back stack unconditionally. The third does nothing.
        phoneNumberMissingDialog(
            {
                dispatch(CreateClaimEvent.DismissPhoneNumberMissingDialog)
                if (state.fromTracking) {
                    navController.popBackStack()
                }
            },
            {
                dispatch(CreateClaimEvent.DismissPhoneNumberMissingDialog)
                navController.popBackStack()
            },
            {},
        )
    }

    // Both checks must hold, so a raised flag with an empty message shows no dialog.
    if (state.showEligibilityErrorDialog && state.eligibilityErrorMessage.isNotEmpty()) {
        eligibilityErrorDialog(
            state.eligibilityErrorMessage,
            { dispatch(CreateClaimEvent.DismissEligibilityErrorDialog) },
        )
    }

    // The context is read here during composition because a composition local can't be read inside
    // the action callback that uses it.
    val context = LocalContext.current
    // Copying the property into a local value lets the compiler treat it as non-null inside the if
    // block.
    val claimIneligibilityInfo = state.claimIneligibilityInfo
    if (claimIneligibilityInfo != null) {
        claimIneligibilityDialog(
            claimIneligibilityInfo,
            { dispatch(CreateClaimEvent.DismissClaimIneligibilitySheet) },
            { action ->
                navController.popBackStack()
                // The back stack is popped before the action is handled, and the current tracking
                // number and the context are passed along with the chosen action.
                handleClaimIneligibilityNavigation(action, state.trackingNumber, navController as NavHostController, context)
            },
            null,
        )
    }

    // The whole step scrolls as one column, and the spacedBy arrangement puts the same gap between
    // each section below.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165318)),
    ) {
        GuidanceSection(state, { dispatch(CreateClaimEvent.GuidanceExpansionToggled) })
        // A tracking number prefilled by the caller is shown read-only as a summary. Otherwise a
        // heading and an editable tracking field are shown; the field's change and validate
        // callbacks dispatch events, and its last argument is onBack.
        if (state.prefilledTrackingNumber != null) {
            trackingNumberSummary(state.prefilledTrackingNumber, null)
        } else {
            Text(
                text = stringResource(2131826474),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                    fontSize = dpToSp(dimensionResource(2131165452)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(2131165452)),
                ),
            )
            trackingNumberField(
                state.trackingNumber,
                state.trackingValidation,
                { dispatch(CreateClaimEvent.TrackingNumberChanged(it)) },
                { dispatch(CreateClaimEvent.ValidateTrackingClicked) },
                onBack,
            )
        }

        // While eligibility is being checked, a spinner sits below the tracking input.
        if (state.isEligibilityLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(2131165318)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        // Comparing the safe-call chain with true treats a missing response or missing shipment
        // data as not multi-piece.
        val isMultiPieceTracking = state.claimsLiteEligibilityResponse?.shipmentData?.isMultiPieceTracking == true
        if (state.isEligible && isMultiPieceTracking) {
            multiPieceNotice(null)
        }

        // Only an explicit false counts as not delivered. A null response, null shipment data, a
        // null flag or an ineligible result all leave this false.
        val packageNotDelivered = state.isEligible &&
            state.claimsLiteEligibilityResponse?.shipmentData?.packageDelivered == false
        // This effect is keyed on the derived flag, so it runs on first composition and again each
        // time the flag flips. When the package is not delivered and no issue type is chosen yet,
        // it preselects Lost with the NotDelivered subtype, issue type first. An issue type
        // already chosen is left untouched.
        LaunchedEffect(packageNotDelivered) {
            if (packageNotDelivered && state.issueType == null) {
                dispatch(CreateClaimEvent.IssueTypeSelected(IssueType.Lost))
                dispatch(CreateClaimEvent.ProblemSubTypeSelected(ProblemSubtype.NotDelivered))
            }
        }

        // Because && binds tighter than ||, this reads as: not loading, and either (eligible with
        // no eligibility messages) or a prefilled tracking number. Example: loading false,
        // eligible true, one message and no prefilled number gives false, so the role question
        // stays hidden.
        val showRoleSection = !state.isEligibilityLoading &&
            (state.isEligible && state.eligibilityMessages.isEmpty() || state.prefilledTrackingNumber != null)
        if (showRoleSection) {
            Text(
                text = stringResource(2131827045),
                style = appTypography().titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(dimensionResource(2131165452)),
                ),
            )
            // Tapping the role that is already selected sends no event, so the same choice is
            // never dispatched twice in a row.
            enumSelector(
                state.requesterRole,
                RequesterRole.entries.toList(),
                { role ->
                    if (role != state.requesterRole) {
                        dispatch(CreateClaimEvent.RequesterRoleSelected(role))
                    }
                },
            )
            // The issue type question appears only after a requester role is chosen.
            if (state.requesterRole != null) {
                Text(
                    text = stringResource(2131827023),
                    style = appTypography().titleMedium.copy(
                        color = if (isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Bold,
                        lineHeight = dpToSp(dimensionResource(2131165452)),
                    ),
                )
                // A null selection coming back from the selector is dropped rather than
                // dispatched.
                IssueTypeSelector(
                    state.issueType,
                    { type -> type?.let { dispatch(CreateClaimEvent.IssueTypeSelected(it)) } },
                )
            }
            if (state.issueType != null) {
                // Damaged claims go through the package location and packaging questions here. Any
                // other issue type goes to the subtype and delivery photo flow in the else branch.
                if (state.issueType == IssueType.Damaged) {
                    Text(
                        text = stringResource(2131824658),
                        style = appTypography().titleMedium.copy(
                            color = if (isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            fontWeight = FontWeight.Bold,
                            lineHeight = dpToSp(dimensionResource(2131165452)),
                        ),
                    )
                    // The selector receives the requester role along with the current location,
                    // and its choice is dispatched as a location event.
                    packageLocationSelector(
                        state.requesterRole,
                        state.damageDetailIntroState?.packageLocation,
                        { dispatch(CreateClaimEvent.PackageLocationSelected(it)) },
                        Modifier,
                    )
                    // Choosing Other adds the address section, which gets navController and
                    // dispatch, and shows any address error from the state beneath it.
                    if (state.damageDetailIntroState?.packageLocation == PackageLocation.Other) {
                        addressSection(state.damageDetailIntroState.otherAddress, navController, dispatch)
                        if (state.damageDetailIntroState.otherAddressError != null) {
                            errorMessage(state.damageDetailIntroState.otherAddressError, isDarkTheme(), null)
                        }
                    }
                    // The packaging question appears once any package location is chosen, and an
                    // asterisk is appended to its heading text.
                    if (state.damageDetailIntroState?.packageLocation != null) {
                        Text(
                            text = stringResource(2131822294) + "*",
                            style = appTypography().titleMedium.copy(
                                color = if (isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                                fontSize = dpToSp(dimensionResource(2131165276)),
                                fontWeight = FontWeight.Bold,
                                lineHeight = dpToSp(dimensionResource(2131165452)),
                            ),
                        )
                        val packagingAvailable = state.damageDetailIntroState.isPackagingAvailable
                        // The nullable Boolean becomes a YesNoOption so enumSelector can show it:
                        // true gives Yes, false gives No, and null leaves no card selected. The
                        // choice goes back as a Boolean through option == YesNoOption.Yes.
                        val packagingSelection = if (packagingAvailable != null) {
                            if (packagingAvailable) YesNoOption.Yes else YesNoOption.No
                        } else {
                            null
                        }
                        enumSelector(
                            packagingSelection,
                            YesNoOption.entries.toList(),
                            { option -> dispatch(CreateClaimEvent.IsPackagingAvailableSelected(option == YesNoOption.Yes)) },
                        )
                        // The error shows only for an explicit No once the state is marked dirty.
                        // The == comparisons treat null as matching neither.
                        if (state.damageDetailIntroState.isPackagingAvailable == false &&
                            state.damageDetailIntroState.isStateDirty == true
                        ) {
                            errorMessage(stringResource(2131822293), isDarkTheme(), null)
                        }
                        // The continue button appears only for an explicit Yes, so this branch
                        // draws no continue button after a No or before an answer.
                        if (state.damageDetailIntroState.isPackagingAvailable == true) {
                            appButton(
                                stringResource(2131822149),
                                Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = dimensionResource(2131165962))
                                    .semantics { role = Role.Button }
                                    .buttonDescription(stringResource(2131822149), stringResource(2131826242)),
                                ButtonStyle.FILLED,
                                { dispatch(CreateClaimEvent.ContinueClicked) },
                                painterResource(2131231406),
                                semanticsLabel = accessibilityLabel(stringResource(2131822149), stringResource(2131826252)),
                                semanticsHint = accessibilityLabel(stringResource(2131822149), stringResource(2131826254)),
                            )
                        }
                    }
                } else {
                    // The subtype field is hidden while eligibility loads, and also when the
                    // package is not delivered, because the effect above then preselects the
                    // subtype.
                    if (!packageNotDelivered && !state.isEligibilityLoading) {
                        ProblemSubtypeField(
                            state.issueType,
                            state.problemSubtype,
                            { subtype -> subtype?.let { dispatch(CreateClaimEvent.ProblemSubTypeSelected(it)) } },
                        )
                    }
                    // This shows the delivery photo cached from the tracking flow once a subtype
                    // other than these two is chosen. The photo is passed as bytes with true and
                    // no base64 string, the same argument order as the lookup result further down.
                    if (state.cachedDeliveryPhotoBytes != null && state.fromTracking &&
                        state.problemSubtype != null &&
                        state.problemSubtype != ProblemSubtype.CouldntCollectFromRetailStore &&
                        state.problemSubtype != ProblemSubtype.SignatureRequiredNotProvided
                    ) {
                        Text(
                            text = stringResource(2131821601),
                            style = appTypography().titleMedium.copy(
                                color = if (isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                                fontSize = dpToSp(dimensionResource(2131165276)),
                                fontWeight = FontWeight.Bold,
                                lineHeight = dpToSp(dimensionResource(2131165452)),
                            ),
                        )
                        Text(
                            text = stringResource(2131821598),
                            style = appTypography().titleSmall.copy(
                                color = if (isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
                                fontSize = dpToSp(dimensionResource(2131165276)),
                                lineHeight = dpToSp(dimensionResource(2131165452)),
                            ),
                        )
                        deliveryPhoto(true, null, state.cachedDeliveryPhotoBytes)
                    }

                    // No delivery photo lookup for undelivered packages, these subtypes or claims started from tracking.
                    val skipPhotoLookup = packageNotDelivered ||
                        state.problemSubtype == ProblemSubtype.CouldntCollectFromRetailStore ||
                        state.problemSubtype == ProblemSubtype.SignatureRequiredNotProvided ||
                        state.fromTracking

                    // This direct-continue path and the ZIP lookup path further down are mutually
                    // exclusive through skipPhotoLookup. Example: a claim from tracking with
                    // subtype NotSigned gets the signer fields and a continue button here. The
                    // same subtype outside tracking, for a delivered package, goes to the ZIP
                    // lookup instead.
                    if ((state.problemSubtype != null || packageNotDelivered) && skipPhotoLookup) {
                        if (state.problemSubtype == ProblemSubtype.NotSigned) {
                            // For NotSigned, the signer name and recipient phone errors appear
                            // only after their fields were touched. Each clear action is
                            // dispatched as a change to an empty string.
                            signerNameField(
                                state.signerName,
                                if (state.signerNameTouched) state.signerNameError else null,
                                { dispatch(CreateClaimEvent.IntroSignerNameChanged(it)) },
                                { dispatch(CreateClaimEvent.IntroSignerNameBlurred) },
                                { dispatch(CreateClaimEvent.IntroSignerNameChanged("")) },
                                { dispatch(CreateClaimEvent.IntroSignerNameFocused) },
                                null,
                            )
                            PhoneField(
                                state.recipientPhone,
                                if (state.recipientPhoneTouched) state.recipientPhoneError else null,
                                onPhoneChange = { dispatch(CreateClaimEvent.IntroRecipientPhoneChanged(it)) },
                                onBlur = { dispatch(CreateClaimEvent.IntroRecipientPhoneBlurred) },
                                onClearIconClick = { dispatch(CreateClaimEvent.IntroRecipientPhoneChanged("")) },
                                onFocus = { dispatch(CreateClaimEvent.IntroRecipientPhoneFocused) },
                            )
                            extensionField(
                                state.recipientPhoneExt,
                                { dispatch(CreateClaimEvent.IntroRecipientPhoneExtChanged(it)) },
                            )
                        }
                        // No check on the NotSigned fields is made here before ContinueClicked is
                        // dispatched.
                        appButton(
                            stringResource(2131825023),
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = dimensionResource(2131165962))
                                .semantics { role = Role.Button }
                                .buttonDescription(stringResource(2131825023), stringResource(2131826242)),
                            ButtonStyle.FILLED,
                            { dispatch(CreateClaimEvent.ContinueClicked) },
                            painterResource(2131231406),
                            semanticsLabel = accessibilityLabel(stringResource(2131825023), stringResource(2131826252)),
                            semanticsHint = accessibilityLabel(stringResource(2131825023), stringResource(2131826254)),
                        )
                    }

                    // In this path the user enters the destination ZIP and requests the delivery
                    // photo.
                    if (state.problemSubtype != null && !skipPhotoLookup) {
                        // Both flags are remembered with the subtype as key, so choosing another
                        // subtype resets the attempt count to 0 and clears the submitted flag.
                        val photoAttempts = remember(state.problemSubtype) { mutableStateOf(0) }
                        var zipSubmitted by remember(state.problemSubtype) { mutableStateOf(false) }
                        // A lookup counts as failed when it has finished, found no photo and left
                        // a message.
                        val photoNotFound = !state.isPhotoLoading && !state.hasDeliveryPhoto &&
                            state.deliveryPhotoMessage != null
                        // After two lookups without a photo, a fixed message replaces the lookup result.
                        val retryLimitReached = photoAttempts.value >= 2 && photoNotFound
                        // Example: the first request sets attempts to 1, and a failed lookup shows
                        // the state's own message. After a second request attempts is 2; if that
                        // lookup also fails, the fixed string replaces the message and the ZIP
                        // field receives false as its last argument.
                        val photoMessage = if (retryLimitReached) stringResource(2131822433) else state.deliveryPhotoMessage
                        // The button needs at least five ZIP characters with no error, and no
                        // submit since the last edit. It also stays hidden during loading, after a
                        // photo is found, at the retry limit and whenever a lookup message is
                        // present. Example: "1234" hides it, "12345" without an error shows it,
                        // and tapping it hides it again until the ZIP changes.
                        val showFindPhotoButton = state.destinationZip.length >= 5 &&
                            state.destinationZipError == null &&
                            !zipSubmitted && !state.isPhotoLoading && !state.hasDeliveryPhoto &&
                            !retryLimitReached && state.deliveryPhotoMessage == null
                        // This handler is shared by the ZIP field and the button, so both count
                        // toward the same attempt limit. The counter and the submitted flag are
                        // set before the event is dispatched.
                        val onFindPhoto = {
                            photoAttempts.value += 1
                            zipSubmitted = true
                            dispatch(CreateClaimEvent.IntroVerifyZipClicked)
                        }
                        // These are the same NotSigned signer and phone fields as in the direct
                        // path, placed above the ZIP field here.
                        if (state.problemSubtype == ProblemSubtype.NotSigned) {
                            signerNameField(
                                state.signerName,
                                if (state.signerNameTouched) state.signerNameError else null,
                                { dispatch(CreateClaimEvent.IntroSignerNameChanged(it)) },
                                { dispatch(CreateClaimEvent.IntroSignerNameBlurred) },
                                { dispatch(CreateClaimEvent.IntroSignerNameChanged("")) },
                                { dispatch(CreateClaimEvent.IntroSignerNameFocused) },
                                null,
                            )
                            PhoneField(
                                state.recipientPhone,
                                if (state.recipientPhoneTouched) state.recipientPhoneError else null,
                                onPhoneChange = { dispatch(CreateClaimEvent.IntroRecipientPhoneChanged(it)) },
                                onBlur = { dispatch(CreateClaimEvent.IntroRecipientPhoneBlurred) },
                                onClearIconClick = { dispatch(CreateClaimEvent.IntroRecipientPhoneChanged("")) },
                                onFocus = { dispatch(CreateClaimEvent.IntroRecipientPhoneFocused) },
                            )
                            extensionField(
                                state.recipientPhoneExt,
                                { dispatch(CreateClaimEvent.IntroRecipientPhoneExtChanged(it)) },
                            )
                        }
                        // Editing the ZIP clears the submitted flag before dispatching, so the
                        // find button can appear again for the new value.
                        showDigitsField(
                            state.destinationZip,
                            state.destinationZipError,
                            photoMessage,
                            { zip ->
                                zipSubmitted = false
                                dispatch(CreateClaimEvent.IntroDestinationZipChanged(zip))
                            },
                            onFindPhoto,
                            Modifier,
                            !retryLimitReached,
                        )
                        // This button passes a transparent ColorPainter in the slot where the
                        // continue buttons pass a drawable.
                        if (showFindPhotoButton) {
                            appButton(
                                stringResource(2131826963),
                                Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = dimensionResource(2131165962))
                                    .semantics { role = Role.Button }
                                    .buttonDescription(stringResource(2131826963), stringResource(2131826242)),
                                ButtonStyle.FILLED,
                                { onFindPhoto() },
                                ColorPainter(Color.Transparent),
                                semanticsLabel = accessibilityLabel(stringResource(2131826963), stringResource(2131826252)),
                                semanticsHint = accessibilityLabel(stringResource(2131826963), stringResource(2131826254)),
                            )
                        }
                    }

                    // The photo spinner is drawn for any non-damaged issue type while a lookup
                    // runs, whichever path above is active.
                    if (state.isPhotoLoading) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = dimensionResource(2131165318)),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }

                    if (!state.isPhotoLoading) {
                        if (state.hasDeliveryPhoto) {
                            // This flag is not keyed, so a found photo stays hidden until the user
                            // asks to see it. The flag is forgotten and starts false again
                            // whenever this branch leaves composition, for example while a new
                            // lookup is loading.
                            val photoVisible = remember { mutableStateOf(false) }
                            // Visibility also requires !skipPhotoLookup, so a found photo is never
                            // revealed on the direct-continue path.
                            AnimatedVisibility(
                                visible = photoVisible.value && !skipPhotoLookup,
                                enter = expandVertically() + fadeIn(),
                                exit = shrinkVertically() + fadeOut(),
                            ) {
                                Column {
                                    deliveryPhoto(state.hasDeliveryPhoto, state.deliveryPhotoBase64, state.deliveryPhotoBytes)
                                    Spacer(Modifier.height(dimensionResource(2131165318)))
                                    // This button navigates up from the screen instead of
                                    // dispatching an event.
                                    appButton(
                                        stringResource(2131824392),
                                        Modifier
                                            .fillMaxWidth(1.0f)
                                            .heightIn(min = dimensionResource(2131165962))
                                            .semantics(mergeDescendants = false) { role = Role.Button }
                                            .buttonDescription(stringResource(2131824392), stringResource(2131826242)),
                                        ButtonStyle.FILLED,
                                        { navController.navigateUp() },
                                        ColorPainter(Color.Transparent),
                                        semanticsLabel = accessibilityLabel(stringResource(2131824392), stringResource(2131826252)),
                                        semanticsHint = accessibilityLabel(stringResource(2131824392), stringResource(2131826254)),
                                    )
                                    Spacer(Modifier.height(dimensionResource(2131165318)))
                                    // This outlined continue button sits under the photo. Unlike
                                    // the other buttons, it passes a content description instead
                                    // of a semantics label and hint.
                                    appButton(
                                        stringResource(2131825023),
                                        Modifier
                                            .fillMaxWidth(1.0f)
                                            .heightIn(min = dimensionResource(2131165962)),
                                        ButtonStyle.OUTLINED,
                                        { dispatch(CreateClaimEvent.ContinueClicked) },
                                        painterResource(2131231405),
                                        contentDescription = accessibilityLabel(stringResource(2131823182)),
                                    )
                                }
                            }
                            // The reveal button and the photo block read the same flag, so tapping
                            // the button swaps it for the animated photo block.
                            if (!photoVisible.value && !skipPhotoLookup) {
                                appButton(
                                    stringResource(2131826963),
                                    Modifier
                                        .fillMaxWidth()
                                        .heightIn(min = dimensionResource(2131165962))
                                        .semantics { role = Role.Button }
                                        .buttonDescription(stringResource(2131826963), stringResource(2131826242)),
                                    ButtonStyle.FILLED,
                                    { photoVisible.value = true },
                                    ColorPainter(Color.Transparent),
                                    semanticsLabel = accessibilityLabel(stringResource(2131826963), stringResource(2131826252)),
                                    semanticsHint = accessibilityLabel(stringResource(2131826963), stringResource(2131826254)),
                                )
                            }
                        } else if (state.deliveryPhotoMessage != null && !skipPhotoLookup) {
                            // When a lookup finished without a photo but left a message, a
                            // continue button still lets the claim go on.
                            appButton(
                                stringResource(2131825023),
                                Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = dimensionResource(2131165962))
                                    .semantics { role = Role.Button }
                                    .buttonDescription(stringResource(2131825023), stringResource(2131826242)),
                                ButtonStyle.FILLED,
                                { dispatch(CreateClaimEvent.ContinueClicked) },
                                painterResource(2131231406),
                                semanticsLabel = accessibilityLabel(stringResource(2131825023), stringResource(2131826252)),
                                semanticsHint = accessibilityLabel(stringResource(2131825023), stringResource(2131826254)),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a collapsible guidance card. Tapping the header row only calls the toggle callback;
 * expansion is read from state.isGuidanceExpanded, so the card opens only once the caller updates
 * the state. animateContentSize on the outer column animates the height change as the body appears
 * or disappears.
 */
@Composable
internal fun GuidanceSection(
    state: IntroState,
    onGuidanceHeaderClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .decorated(R.dimen.section_decoration)
            .background(if (isDarkTheme()) AppColors.surfaceDark else AppColors.surface)
            .animateContentSize()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onGuidanceHeaderClicked)
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_medium),
                    vertical = dimensionResource(R.dimen.padding_medium)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_guide_33),
                contentDescription = null,
                tint = if (isDarkTheme()) AppColors.primary else AppColors.accent
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.padding_small)))
            Text(
                text = stringResource(R.string.Guidance_expanded),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.primary else AppColors.heading,
                    fontSize = dimensionResource(R.dimen.title_text_size).toTextUnit(),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dimensionResource(R.dimen.title_line_height).toTextUnit()
                )
            )
            // The arrow direction and its content description both follow the expanded flag.
            Icon(
                imageVector = if (state.isGuidanceExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = if (state.isGuidanceExpanded) {
                    stringResource(R.string.cd_guidance_expanded)
                } else {
                    stringResource(R.string.cd_guidance_collapsed)
                }
            )
        }

        // The body is skipped when the card is collapsed or the guidance list is empty, so an
        // empty list shows the header alone.
        if (state.isGuidanceExpanded && state.guidance.isNotEmpty()) {
            HorizontalDivider(
                thickness = dimensionResource(R.dimen.divider_thickness),
                color = MaterialTheme.colorScheme.outlineVariant
            )
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_medium),
                        vertical = dimensionResource(R.dimen.padding_medium)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small))
            ) {
                // Each entry is a string resource id, numbered from 1. Example: three entries read
                // "1.", "2.", "3.", with a divider after the first and second but none after the
                // last.
                state.guidance.forEachIndexed { index, text ->
                    Column {
                        Row {
                            Text(
                                text = "${index + 1}.",
                                modifier = Modifier.padding(end = dimensionResource(R.dimen.padding_small)),
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                stringResource(text)
                            )
                        }
                        if (index < state.guidance.size - 1) {
                            HorizontalDivider(
                                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_small)),
                                thickness = dimensionResource(R.dimen.divider_thickness),
                                color = if (isDarkTheme()) AppColors.dividerDark else AppColors.divider
                            )
                        }
                    }
                }
            }
        }
    }
}
/**
 * Draws a small status line whose pin icon and text share one color: the success color when
 * enabled is true, the error color otherwise. The modifier applies to the outer row only.
 */
@Composable
internal fun statusLabel(text: String, enabled: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_pin_filled),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.status_icon_size)),
            tint = if (enabled) AppColors.success else AppColors.error
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.status_icon_spacing)))
        Text(
            text = text, color = if (enabled) AppColors.success else AppColors.error, style = MaterialTheme.typography.bodySmall
        )
    }
}
/**
 * Draws a static header strip with the same decoration, background and icon as the guidance
 * header, but with the suggestions title and no click handling or expansion.
 */
@Composable
internal fun headerRow(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .decorated(R.dimen.section_decoration)
            .background(if (isDarkTheme()) AppColors.surfaceDark else AppColors.surface)
            .padding(dimensionResource(R.dimen.padding_medium)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_guide_33),
            contentDescription = null,
            tint = if (isDarkTheme()) AppColors.primary else AppColors.accent
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.padding_small)))
        Text(
            text = stringResource(R.string.auto_suggestions),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.primary else AppColors.heading,
                fontSize = dimensionResource(R.dimen.title_text_size).toTextUnit(),
                fontWeight = FontWeight.Medium,
                lineHeight = dimensionResource(R.dimen.title_line_height).toTextUnit()
            )
        )
    }
}

/** Generic selector — renders a vertical list of selectable option cards. */
@Composable
fun <T : Enum<T>> enumSelector(
    selected: T?,
    options: List<T>,
    onSelect: (T) -> Unit,
) {
    // The options are drawn in list order inside one clipped column whose background follows the
    // theme.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(2131165659)))
            .background(if (isDarkTheme()) AppColors.DarkBackground else AppColors.LightBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each option is compared with selected, so a null selected leaves every card unselected.
        options.forEach { option ->
            val isSelected = option == selected
            Card(
                shape = RoundedCornerShape(dimensionResource(2131165655)),
                border = BorderStroke(
                    width = dimensionResource(2131165278),
                    color = when {
                        // The first matching case wins. A selected card gets the dark accent
                        // outline in dark theme and Outline in light theme. An unselected card
                        // gets Outline in dark theme and LightOutline in light theme.
                        isSelected && isDarkTheme() -> AppColors.DarkAccent
                        isSelected -> AppColors.Outline
                        isDarkTheme() -> AppColors.Outline
                        else -> AppColors.LightOutline
                    },
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = isSelected,
                        role = Role.RadioButton,
                        onClick = { onSelect(option) },
                    ),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(2131165318)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The radio button has no click handler of its own. The card's selectable
                    // modifier, with the RadioButton role, makes the whole card the click target
                    // and reports its selected state to accessibility services.
                    RadioButton(
                        selected = isSelected,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = if (isDarkTheme()) AppColors.DarkSelected else AppColors.SelectedAccent,
                            unselectedColor = if (isDarkTheme()) AppColors.DarkAccent else AppColors.UnselectedAccent,
                        ),
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(2131165659)))
                    // The label is the enum constant's name with its first character uppercased,
                    // so a constant named lost would read Lost.
                    Text(
                        text = option.name.replaceFirstChar { it.uppercase() },
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isDarkTheme()) AppColors.LightBackground else AppColors.TextOnLight,
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(2131165452)),
                        ),
                    )
                }
            }
        }
    }
}
