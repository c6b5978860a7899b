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
import buttons.appButton
import buttons.ButtonStyle
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.ContactAddress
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

@Composable
fun IntroScreen(
    navController: NavController,
    state: IntroState,
    dispatch: (CreateClaimEvent) -> Unit,
    onBack: () -> Unit = {},
) {
    val currentEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)

    // Picks up an address handed back through the saved state of the current back stack entry.
    LaunchedEffect(currentEntry) {
        val savedStateHandle = currentEntry?.savedStateHandle
        if (savedStateHandle != null) {
            val addressData = savedStateHandle.get<Parcelable>("addressData")
            // The key is removed straight after reading, so a later recomposition or re-entry does
            // not apply the same address twice.
            savedStateHandle.remove<Parcelable>("addressData")
            val address = when (addressData) {
                is ContactAddress -> addressData
                is AddressDetails -> ContactAddress(
                    name = addressData.name.ifEmpty { "" },
                    contactName = addressData.contactName.ifEmpty { "" },
                    addressLine1 = addressData.streetAddress1,
                    addressLine2 = addressData.streetAddress2,
                    city = addressData.city,
                    state = addressData.state,
                    postalCode = addressData.zipCode,
                    country = "US",
                    phone = addressData.phone.ifEmpty { "" },
                )
                else -> null
            }
            // An unknown or missing type leaves the state alone. The selection is recorded before
            // navigating so the address step opens with it.
            if (address != null) {
                dispatch(CreateClaimEvent.OtherAddressSelected(address))
                dispatch(CreateClaimEvent.NavigateToStep(ClaimStep.OtherAddress))
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is tied to the current lifecycle owner and removed on dispose, so a new owner
    // never leaves an old observer sending ScreenResumed.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                dispatch(CreateClaimEvent.ScreenResumed)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    if (state.showPhoneNumberMissingDialog) {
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

    // An empty message never opens the dialog, even when the show flag is set.
    if (state.showEligibilityErrorDialog && state.eligibilityErrorMessage.isNotEmpty()) {
        eligibilityErrorDialog(
            state.eligibilityErrorMessage,
            { dispatch(CreateClaimEvent.DismissEligibilityErrorDialog) },
        )
    }

    val context = LocalContext.current
    val claimIneligibilityInfo = state.claimIneligibilityInfo
    if (claimIneligibilityInfo != null) {
        claimIneligibilityDialog(
            claimIneligibilityInfo,
            { dispatch(CreateClaimEvent.DismissClaimIneligibility) },
            { action ->
                dispatch(CreateClaimEvent.IneligibilityActionSelected(context, action, state.trackingNumber))
                navController.popBackStack()
            },
            null,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165318)),
    ) {
        introHeader(state, { dispatch(CreateClaimEvent.ShowClaimInfo) })
        // A prefilled number is shown read-only. Otherwise the user types one and validates it
        // through the field's callbacks.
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
                { dispatch(CreateClaimEvent.ValidateTrackingNumber) },
                onBack,
                null,
            )
        }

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

        // A missing eligibility response or missing shipment data counts as single-piece, not
        // multi-piece.
        val isMultiPieceTracking = state.claimsLiteEligibilityResponse?.shipmentData?.isMultiPieceTracking == true
        if (state.isEligible && isMultiPieceTracking) {
            multiPieceNotice(null)
        }

        // Only an explicit false counts as undelivered, so missing delivery data does not skip the
        // photo lookup.
        val packageNotDelivered = state.isEligible &&
            state.claimsLiteEligibilityResponse?.shipmentData?.packageDelivered == false
        // Keyed on the derived flag, so the event is sent when the package becomes known as
        // undelivered. An issue type the user already picked is never overwritten.
        LaunchedEffect(packageNotDelivered) {
            if (packageNotDelivered && state.issueType == null) {
                dispatch(CreateClaimEvent.PackageNotDelivered)
            }
        }

        // The role section appears once loading ends, either for an eligible shipment with no
        // eligibility messages or whenever a tracking number was prefilled. Precedence: && binds
        // before ||, so a prefilled number alone is enough.
        val showRoleSection = !state.isEligibilityLoading &&
            (state.isEligible && state.eligibilityMessages.isEmpty() || state.prefilledTrackingNumber != null)
        if (showRoleSection) {
            Text(
                text = stringResource(2131827045),
                style = appTypography().titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.b(),
                    lineHeight = dpToSp(dimensionResource(2131165452)),
                ),
            )
            enumSelector(
                state.requesterRole,
                RequesterRole.entries.toList(),
                { role ->
                    if (role != state.requesterRole) {
                        dispatch(CreateClaimEvent.RequesterRoleSelected(role))
                    }
                },
            )
            // The issue type question appears only after a role is chosen. The damage location
            // selector below receives that role.
            if (state.requesterRole != null) {
                Text(
                    text = stringResource(2131827023),
                    style = appTypography().titleMedium.copy(
                        color = if (isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.b(),
                        lineHeight = dpToSp(dimensionResource(2131165452)),
                    ),
                )
                issueTypeSelector(
                    state.issueType,
                    { dispatch(CreateClaimEvent.IssueTypeSelected(it)) },
                    null,
                )
            }
            if (state.issueType != null) {
                if (state.issueType == IssueType.Damaged) {
                    Text(
                        text = stringResource(2131824658),
                        style = appTypography().titleMedium.copy(
                            color = if (isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            fontWeight = FontWeight.b(),
                            lineHeight = dpToSp(dimensionResource(2131165452)),
                        ),
                    )
                    packageLocationSelector(
                        state.requesterRole,
                        state.damageDetailIntroState?.packageLocation,
                        { dispatch(CreateClaimEvent.PackageLocationSelected(it)) },
                        null,
                    )
                    // Only the Other location asks for an address, and any error for that address
                    // is shown right under it.
                    if (state.damageDetailIntroState?.packageLocation == PackageLocation.Other) {
                        addressSection(state.damageDetailIntroState.otherAddress, navController, dispatch)
                        if (state.damageDetailIntroState.otherAddressError != null) {
                            errorMessage(state.damageDetailIntroState.otherAddressError, isDarkTheme(), null)
                        }
                    }
                    if (state.damageDetailIntroState?.packageLocation != null) {
                        Text(
                            text = stringResource(2131822294) + "*",
                            style = appTypography().titleMedium.copy(
                                color = if (isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                                fontSize = dpToSp(dimensionResource(2131165276)),
                                fontWeight = FontWeight.b(),
                                lineHeight = dpToSp(dimensionResource(2131165452)),
                            ),
                        )
                        val packagingAvailable = state.damageDetailIntroState.isPackagingAvailable
                        // This maps the nullable Boolean onto the selector's three states: null
                        // means nothing is selected yet, not "No".
                        val packagingSelection = if (packagingAvailable != null) {
                            if (packagingAvailable) YesNoOption.Yes else YesNoOption.No
                        } else {
                            null
                        }
                        enumSelector(
                            packagingSelection,
                            YesNoOption.entries.toList(),
                            { option -> dispatch(CreateClaimEvent.PackagingAvailableSelected(option == YesNoOption.Yes)) },
                        )
                        // The packaging error needs both a "No" answer and a dirty state, so it is
                        // not shown before the user has interacted.
                        if (state.damageDetailIntroState.isPackagingAvailable == false &&
                            state.damageDetailIntroState.isStateDirty == true
                        ) {
                            errorMessage(stringResource(2131822293), isDarkTheme(), null)
                        }
                        // Continue from the damage path is offered only when packaging is
                        // available. Answering "No" leaves no way forward on this screen.
                        if (state.damageDetailIntroState.isPackagingAvailable == true) {
                            appButton(
                                stringResource(2131822149),
                                Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = dimensionResource(2131165962))
                                    .semantics { role = Role.Button }
                                    .buttonDescription(stringResource(2131822149), stringResource(2131826242)),
                                ButtonStyle.FILLED,
                                { dispatch(CreateClaimEvent.DamageDetailsContinueClicked) },
                                painterResource(2131231406),
                                semanticsLabel = accessibilityLabel(stringResource(2131822149), stringResource(2131826252)),
                                semanticsHint = accessibilityLabel(stringResource(2131822149), stringResource(2131826254)),
                            )
                        }
                    }
                } else {
                    // For undelivered packages the subtype is not asked for, and the selector is
                    // also hidden while eligibility is still loading.
                    if (!packageNotDelivered && !state.isEligibilityLoading) {
                        problemSubtypeSelector(
                            state.issueType,
                            state.problemSubtype,
                            { dispatch(CreateClaimEvent.ProblemSubtypeSelected(it)) },
                            null,
                        )
                    }
                    // The cached photo is shown only for claims started from tracking with a
                    // subtype picked. The two subtypes excluded here are the same ones that skip
                    // the photo lookup.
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
                                fontWeight = FontWeight.b(),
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

                    // This branch covers the paths without a photo lookup. Undelivered packages
                    // reach it even before a subtype is picked, because the subtype selector is
                    // hidden for them.
                    if ((state.problemSubtype != null || packageNotDelivered) && skipPhotoLookup) {
                        if (state.problemSubtype == ProblemSubtype.NotSigned) {
                            signerNameField(
                                state.signerName,
                                if (state.signerNameTouched) state.signerNameError else null,
                                { dispatch(CreateClaimEvent.SignerNameChanged(it)) },
                                { dispatch(CreateClaimEvent.SignerNameFocusLost) },
                                { dispatch(CreateClaimEvent.ClearSignerName) },
                                { dispatch(CreateClaimEvent.SignerNameFocused) },
                                null,
                            )
                            recipientPhoneField(
                                state.recipientPhone,
                                if (state.recipientPhoneTouched) state.recipientPhoneError else null,
                                { dispatch(CreateClaimEvent.RecipientPhoneChanged(it)) },
                                { dispatch(CreateClaimEvent.RecipientPhoneFocusLost) },
                                { dispatch(CreateClaimEvent.ClearRecipientPhone) },
                                { dispatch(CreateClaimEvent.RecipientPhoneFocused) },
                            )
                            extensionField(
                                state.recipientPhoneExt,
                                { dispatch(CreateClaimEvent.RecipientPhoneExtChanged(it)) },
                                null,
                            )
                        }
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

                    // This is the complement of the branch above. For the same subtype and state
                    // exactly one of the two sets of continue controls is shown, never both.
                    if (state.problemSubtype != null && !skipPhotoLookup) {
                        // The attempt count and the submitted flag are keyed on the subtype, so
                        // picking a different subtype starts again at zero attempts and
                        // unsubmitted. Both live only in composition, so leaving the screen also
                        // resets them.
                        val photoAttempts = remember(state.problemSubtype) { mutableStateOf(0) }
                        var zipSubmitted by remember(state.problemSubtype) { mutableStateOf(false) }
                        val photoNotFound = !state.isPhotoLoading && !state.hasDeliveryPhoto &&
                            state.deliveryPhotoMessage != null
                        // After two lookups without a photo, a fixed message replaces the lookup result.
                        val retryLimitReached = photoAttempts.value >= 2 && photoNotFound
                        val photoMessage = if (retryLimitReached) stringResource(2131822433) else state.deliveryPhotoMessage
                        // The button shows only once at least five digits are entered with no zip
                        // error, and only while nothing is loading, found, reported or submitted.
                        // Editing the zip clears the submitted flag, so a corrected zip can be
                        // looked up again.
                        val showFindPhotoButton = state.destinationZip.length >= 5 &&
                            state.destinationZipError == null &&
                            !zipSubmitted && !state.isPhotoLoading && !state.hasDeliveryPhoto &&
                            !retryLimitReached && state.deliveryPhotoMessage == null
                        // Every lookup goes through this lambda, from the button or from the
                        // digits field, so each one counts toward the two-attempt limit and marks
                        // the zip as submitted.
                        val onFindPhoto = {
                            photoAttempts.value += 1
                            zipSubmitted = true
                            dispatch(CreateClaimEvent.FetchDeliveryPhoto)
                        }
                        if (state.problemSubtype == ProblemSubtype.NotSigned) {
                            signerNameField(
                                state.signerName,
                                if (state.signerNameTouched) state.signerNameError else null,
                                { dispatch(CreateClaimEvent.SignerNameChanged(it)) },
                                { dispatch(CreateClaimEvent.SignerNameFocusLost) },
                                { dispatch(CreateClaimEvent.ClearSignerName) },
                                { dispatch(CreateClaimEvent.SignerNameFocused) },
                                null,
                            )
                            recipientPhoneField(
                                state.recipientPhone,
                                if (state.recipientPhoneTouched) state.recipientPhoneError else null,
                                { dispatch(CreateClaimEvent.RecipientPhoneChanged(it)) },
                                { dispatch(CreateClaimEvent.RecipientPhoneFocusLost) },
                                { dispatch(CreateClaimEvent.ClearRecipientPhone) },
                                { dispatch(CreateClaimEvent.RecipientPhoneFocused) },
                            )
                            extensionField(
                                state.recipientPhoneExt,
                                { dispatch(CreateClaimEvent.RecipientPhoneExtChanged(it)) },
                                null,
                            )
                        }
                        showDigitsField(
                            state.destinationZip,
                            state.destinationZipError,
                            photoMessage,
                            { zip ->
                                zipSubmitted = false
                                dispatch(CreateClaimEvent.DestinationZipChanged(zip))
                            },
                            onFindPhoto,
                            null,
                            !retryLimitReached,
                        )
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
                            // This flag is remembered without a key, so once the photo is revealed
                            // it stays revealed until this part of the composition leaves.
                            val photoVisible = remember { mutableStateOf(false) }
                            AnimatedVisibility(
                                visible = photoVisible.value && !skipPhotoLookup,
                                enter = expandVertically() + fadeIn(),
                                exit = shrinkVertically() + fadeOut(),
                            ) {
                                Column {
                                    deliveryPhoto(state.hasDeliveryPhoto, state.deliveryPhotoBase64, state.deliveryPhotoBytes)
                                    Spacer(Modifier.height(dimensionResource(2131165318)))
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
                            // The reveal button and the animated photo block are mutually
                            // exclusive: tapping it sets the flag, which hides the button and
                            // expands the photo.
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
