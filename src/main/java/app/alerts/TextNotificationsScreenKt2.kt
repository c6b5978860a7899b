/*
 * Builds a Compose screen where the user enters a mobile number with a country code and picks
 * which text alerts to receive. TextNotificationsContent is the entry point: it works out the
 * country code and prefix from fullNumber, seeds the phone input once, and lays out the scaffold
 * that holds PhoneNumberScreen, the preferences buttons and two modal sheets, one for countries
 * and one for confirmation. PhoneAlertViewModel holds the shared flags, selections and request
 * states that every composable here reads or writes. The countryCode and countryPrefix
 * MutableStates are created once at the top and passed down, so a change made in the country sheet
 * reaches the field, the flag icon and the buttons. Once a save is requested, the number is valid
 * and verification is not showing, EnrollmentStateHandler and HandleSdmResponse turn the view
 * model's request states into a loading dialog, a snackbar or a follow-up effect.
 */
@file:JvmName("TextNotificationsScreenKt2")

package app.alerts

import androidx.navigation.NavHostController
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.country.CountryLookup
import app.emailalerts.EnrollmentState
import app.emailalerts.SDMResponseState as SdmResponseState
import app.flags.PhoneAlertViewModel
import app.globalization.GlobalizationEvent
import app.moremenu.actions.trackProfileMenuPage
import sms.PhoneCodeLists
import sms.PreferencesButtonsModel
import app.support.AppConfig
import app.support.AutomationStrings
import app.telemetry.Logger
import app.ui.AppScaffold
import app.ui.CenterTopAppBarWithClose
import app.ui.LoadingDialog
import app.ui.TextField
import app.household3.rememberStringState
import app.alerts.ModalBottomSheetContent as PreferencesButtonsSection
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.launch

@Composable
fun PhoneNumberScreen(
    context: Context,
    viewModel: PhoneAlertViewModel,
    phoneFocusRequester: FocusRequester,
    phoneNumberInput: InputWrapper,
    fullNumber: String,
    preferenceData: PreferencesDataModel,
    alterList: ArrayList<DeliveryAlert?>,
    countryCode: MutableState<String>,
    countryPrefix: MutableState<String>
) {

    // A plain local, read again from the view model on each composition. The callbacks below
    // assign it and then write the view model, so only the view model value lasts past the next
    // recomposition.
    var isAlertEnabled = viewModel.isAlertsEnabled.value
    // Passed to PhoneNumberField as the field's content description.
    val contentDescriptionStringText = AutomationStrings.joinWithUnderscore(
        stringResource(
            R.string.notifications
        )
    )
    // Passed as PhoneNumberField's phoneNumberFieldTestTag argument, so this joined heading text
    // becomes the field's test tag.
    val contentDescriptionStringHeadingText = AutomationStrings.appendSuffix(
        stringResource(R.string.some_of_the_text_alerts_you_are_signed_id_for),
        stringResource(R.string.may_not_be_enabled_for_this_package)
    )

    // Selections are rebuilt from the stored enrollments on every composition, but only while the
    // list is non-empty and editing is false. Once editing starts, whatever selections the view
    // model holds are left alone.
    preferenceData.let {
        val syleRix = it.getEnrollmentsInfoResponse.syleRix
        if (syleRix.isNotEmpty() && !viewModel.editing) {
            viewModel.computeTextAlertSelections(syleRix)
        }
    }

    Box(
        modifier = k_2.b(Modifier)
            .padding(
                start = dimensionResource(id = R.dimen.global_normal_margin),
                end = dimensionResource(id = R.dimen.global_normal_margin)
            )
    ) {
        // Argument order matters here: the notifications description goes into the
        // content-description slot and the heading text goes into the test-tag slot.
        PhoneNumberField(
            phoneFocusRequester,
            viewModel,
            phoneNumberInput,
            contentDescriptionStringText,
            contentDescriptionStringHeadingText,
            context,
            countryCode,
            countryPrefix,
            fullNumber
        )
    }
    // When the field still holds the value derived from fullNumber and countryPrefix, and the
    // startsWith check on the same pair passes, the number is marked verified and no progress content
    // is shown. Any edit to the field drops back to the else branch.
    if (phoneNumberInput.value == fullNumber.substringAfter(countryPrefix.value, "")
        && fullNumber.startsWith(countryPrefix.value, false)
    ) {
        // For example, with fullNumber "+15551234567" and prefix "+1", the field must hold exactly
        // "5551234567". If the prefix is not in fullNumber, substringAfter yields "" but
        // startsWith fails, so the else branch runs. This write happens during composition, and
        // nothing here sets the flag back to false.
        viewModel.isPhoneVerified.value = true
    } else {
        ProgressContent(context, viewModel)
    }

    // The terms checkbox reports its new checked value here, and that value is stored as
    // isAlertsEnabled.
    SyleRixSection(viewModel, alterList) { isEnabled ->
        // Update the state
        isAlertEnabled = isEnabled
        viewModel.isAlertsEnabled.value = isAlertEnabled
    }

    // This callback shares the same local but writes isPhoneRequired instead. The alert list
    // therefore controls whether a phone number is required, not whether alerts are enabled.
    alertList(context, alterList, viewModel) { isEnabled ->
        // Update the state
        isAlertEnabled = isEnabled
        viewModel.isPhoneRequired.value = isEnabled
    }
}

/**
 * Shows a row with a country chooser followed by the phone text field. Typing, focus changes, the
 * IME Done action and the trailing-icon click are all forwarded to the view model. The field's
 * initial text comes from the same fullNumber/countryPrefix split used by the caller.
 */
@Composable
fun PhoneNumberField(
    phoneFocusRequester: FocusRequester,
    viewModel: PhoneAlertViewModel,
    phoneNumberInput: InputWrapper,
    phoneNumberFieldContentDesc: String,
    phoneNumberFieldTestTag: String,
    context: Context,
    countryCode: MutableState<String>,
    countryPrefix: MutableState<String>,
    fullNumber: String
) {
    // The hint description is handed to the text field config as cntDesc.
    val contentDescriptionStringHint: String = AutomationStrings.joinWithUnderscore(
        stringResource(
            R.string.ci_rp_text_alert_enter_mobile_hint
        )
    )

    Row {
        // Tapping the country chooser only notifies the view model. Any sheet or state change that
        // follows happens there or in the caller.
        CountryLookup.CountryChoiceAction(
            true,
            dimensionResource(id = R.dimen.two),
            context,
            countryCode = countryCode,
            onClick = { viewModel.onCountryCodeClick() }
        )
        // Resolved again on every recomposition, so when the country sheet writes countryCode, the
        // trailing icon follows it.
        val countryIconIdValue = CountryLookup.lookup(countryCode.value)

        // The focus requester is attached here so the caller can free focus through
        // phoneFocusRequester when a UI event arrives. Every focus change is reported to the view
        // model.
        val phoneNumberModifier = Modifier
            .padding(start = dimensionResource(id = 2131166002))
            .focusRequester(phoneFocusRequester)
            .fillMaxWidth()
            .onFocusChanged { viewModel.onPhoneNumberFocusChanged(it) }
            .semantics { contentDescription = phoneNumberFieldContentDesc }
            .testTag(phoneNumberFieldTestTag)
        // prePopulateValue drops the country prefix. For example, "+447700900123" with prefix
        // "+44" gives "7700900123". If the prefix is not found, substringAfter returns the empty
        // default, so the field starts empty.
        val phoneNumberTextFieldConfig = TextFieldConfig(
            modifier = phoneNumberModifier,
            prePopulateValue = fullNumber.substringAfter(countryPrefix.value, ""),
            inputWrapper = phoneNumberInput,
            value = R.string.placeholder_phone_number_hint,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            onValueChange = viewModel::onPhoneNumberEntered,
            onFocusLost = {},
            onTrailingIconClicked = {
                if (viewModel.editing) {
                    // Reloading the number from the trailing icon only happens while editing;
                    // otherwise the click does nothing.
                    viewModel.loadPhoneNumber()
                }
            },
            trailingIcon = countryIconIdValue,
            onImeAction = viewModel::onPhoneNumberImeActionClick,
            cntDesc = contentDescriptionStringHint,
            testTag = AutomationStrings.appendSuffix(
                stringResource(id = 2131821723),
                stringResource(id = 2131826242)
            ),
            errorTextTestTag = AutomationStrings.appendSuffix(
                stringResource(id = 2131823462),
                stringResource(id = 2131826254)
            ),
            trailingIconTestTag = AutomationStrings.appendSuffix(
                stringResource(id = 2131823462),
                stringResource(id = 2131826252)
            ),
            trailingIconPadding = dimensionResource(id = 2131166002),
            maxLines = 1
        )
        // The configured field is rendered last, after the country chooser, so it sits to the
        // right of it in the row.
        TextField(
            config = phoneNumberTextFieldConfig
        )
    }
}

/**
 * Shows the outcome of the SDM request held in sdmResponseState. While loading, it shows a dialog;
 * on error, it shows a snackbar; on a response whose code is not blank, it hides the given sheet.
 * The caller composes this only while SDM enrollment has not yet been recorded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandleSdmResponse(
    sdmResponseState: SdmResponseState,
    context: Context,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    sheetState: SheetState
) {
    // Scope tied to this composable's place in the composition. If the composable leaves the
    // composition, a pending hide is cancelled.
    val scope = rememberCoroutineScope()
    if (sdmResponseState.loading) {
        // The dialog gets a no-op dismiss callback, so only a change in sdmResponseState removes
        // it.
        LoadingDialog({})
    } else if (sdmResponseState.error) {
        // Keyed on Unit, so the snackbar fires once when the error branch enters the composition.
        // A new error code that arrives while the branch stays composed does not show again.
        LaunchedEffect(Unit) {
            // A null error code shows as an empty message, and the action text is always empty.
            showSnackBar.invoke(sdmResponseState.errorCode.orEmpty(), SnackbarDuration.Short, "")
        }
    } else {
        val sdmResponse = sdmResponseState.sdmResponse
        // The sheet is hidden only when a response exists and isBlank is false for its response
        // code. A null response leaves the sheet as it is.
        if (sdmResponse != null && !sdmResponse.responseCode.orEmpty().isBlank()) {
            // The launch runs from composition, so it is started again on every recomposition
            // while this branch and condition hold.
            scope.launch {
                sheetState.hide()
            }
        }
    }
}

/**
 * Shows the terms card whose checkbox is checked only when every shown alert is selected in the
 * view model. Toggling the checkbox does not change any selection itself; it only reports the new
 * value through updateUI.
 */
@Composable
fun SyleRixSection(
    viewModel: PhoneAlertViewModel,
    alterList: ArrayList<DeliveryAlert?>,
    updateUI: (Boolean) -> Unit
) {
    val contentDescriptionStringText = AutomationStrings.joinWithUnderscore(
        stringResource(
            R.string.ci_rp_sms_terms_service
        )
    )
    // Indexed by the same positions as alterList. Any non-null slot at index i needs selectionList
    // to have at least i+1 entries.
    val selectionList = viewModel.alertSelections
    // All shown (non-null) alerts must be selected; no selections at all counts as not selected
    val allSelected = selectionList.isNotEmpty() &&
        alterList.indices.filter { alterList[it] != null }.all { selectionList[it] }
    if (allSelected) {
        // Set from composition whenever everything is selected. This code never sets it back to
        // false.
        viewModel.isSaving = true
    }

    val cardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface,
    )
    // The border width is the same in both themes; only the divider color follows the dark-theme
    // check.
    val border = if (!isAppInDarkTheme()) {
        BorderStroke(dimensionResource(id = 2131166000), AppColors.dividerLight)
    } else {
        BorderStroke(dimensionResource(id = 2131166000), AppColors.dividerDark)
    }

    Card(
        modifier = k_2.c(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.global_normal_margin),
                    top = dimensionResource(id = R.dimen.global_normal_margin),
                    end = dimensionResource(id = R.dimen.global_normal_margin)
                )
        ),
        shape = RoundedCornerShape(dimensionResource(id = 2131165659)),
        colors = cardColors,
        border = border
    ) {
        Row(
            modifier = Modifier.semantics { contentDescription = contentDescriptionStringText },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // checked is derived, not stored, so the box only changes after the view model's
            // selections or the caller's state make allSelected change.
            Checkbox(
                checked = allSelected,
                onCheckedChange = { updateUI(it) }
            )
            Text(text = stringResource(R.string.ci_rp_sms_terms_service))
        }
    }
}

/**
 * Top bar with a back arrow that forwards clicks to onBackClick. The caller wires it to the same
 * handler used by the system back button.
 */
@Composable
fun BackNavigationBar(
    onBackClick: () -> Unit,
) {
    Column(modifier = k_2.c(Modifier)) {
        val navigateTitle = stringResource(
            R.string.add_new_address
        )
        val backArrowIcon = painterResource(R.drawable.svg_navigation_arrow_prev_old)
        val accessibilityValue = AutomationStrings.joinWithUnderscore(
            stringResource(R.string.cd_button_action_back)
        )
        val contentDescriptionStringText =
            AutomationStrings.joinWithUnderscore(stringResource(R.string.add_new_address))

        // Values are crossed over: the back-button string goes in as title, the joined add-address
        // string as subtitle, and the raw add-address string as the icon's content description.
        CenterTopAppBarWithClose(
            title = accessibilityValue,
            subtitle = contentDescriptionStringText,
            icon = backArrowIcon,
            contentDescription = navigateTitle,
            onClick = { onBackClick() },
            navigationIconTestTag = stringResource(id = 2131821145),
            titleTestTag = stringResource(id = 2131826355)
        )
    }
}

/**
 * Turns the add-phone-number request state into UI. Loading shows a dialog and an error shows a
 * snackbar once. Success needs isDone, a non-empty enteredNumber and a non-null enrollmentResponse
 * before it marks enrollmentSuccess and runs EnrollmentEffect.
 */
@Composable
fun EnrollmentStateHandler(
    addPhoneNumberState: EnrollmentState,
    context: Context,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    textNotificationsViewModel: PhoneAlertViewModel,
    enrollmentSuccess: MutableState<Boolean>,
    preferenceData: PreferencesDataModel
) {
    if (addPhoneNumberState.loading) {
        LoadingDialog({})
    } else if (addPhoneNumberState.error) {
        // Keyed on Unit, like the SDM handler, so each stay in the error branch produces a single
        // snackbar.
        LaunchedEffect(Unit) {
            showSnackBar.invoke(addPhoneNumberState.errorCode.orEmpty(), SnackbarDuration.Short, "")
        }
    } else if (textNotificationsViewModel.isDone && textNotificationsViewModel.enteredNumber.isNotEmpty()) {
        addPhoneNumberState.enrollmentResponse?.let {
            // Written during composition before EnrollmentEffect is composed, and again on every
            // recomposition while this branch holds.
            enrollmentSuccess.value = true
            // The same response object is passed in two argument positions.
            EnrollmentEffect(
                preferenceData,
                it,
                navController,
                showSnackBar,
                it,
                enrollmentSuccess,
                textNotificationsViewModel
            )
        }
    }
}

/**
 * Root of the screen. It derives the country from fullNumber, seeds the phone input once, builds
 * the alert list with null placeholders, wires effects for focus, logging, tracking and country
 * loading, and composes the scaffold plus two sheets. Nothing but the logging and lifecycle
 * effects is composed when preferenceData is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextNotificationsContent(
    navController: NavHostController,
    preferenceData: PreferencesDataModel?,
    fullNumber: String,
    textNotificationsViewModel: PhoneAlertViewModel,
    globalizationEvent: GlobalizationEvent,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val phoneNumberText = textNotificationsViewModel.phoneNumberText
    val isPhoneNumberInitialized = textNotificationsViewModel.isPhoneNumberInitialized
    val uiEvents = textNotificationsViewModel.uiEvents

    // Runs once each time this screen enters the composition, not on recomposition.
    LaunchedEffect(Unit) {
        Logger.log("Text Notifications Screen")
    }
    val context: Context = LocalContext.current

    // Created lazily; only read when the enrollment result is handled
    val enrollmentSuccess = remember { lazy { mutableStateOf(false) } }
    // Reading .value here subscribes this composable, so a change in either request state
    // recomposes the screen and its handlers.
    val sdmResponseState = textNotificationsViewModel.sdmResponseState.value
    val addPhoneNumberState = textNotificationsViewModel.addPhoneNumberState.value
    // Collected as state, so each new phone input wrapper from the view model recomposes the field
    // and the buttons.
    val phoneNumberInputState = textNotificationsViewModel.phoneNumberInput.collectAsState()

    val defaultCountryCode = AppConfig.defaultCountryCode
    val defaultPhoneCountryCode = AppConfig.defaultPhoneCountryCode
    // Takes the first configured country for which fullNumber starts with its phone
    // code. If none matches, both code and prefix fall back to the app defaults.
    val country = AppConfig.countries.find {
        fullNumber.startsWith(it.phoneCountryCode,
            false)
    }
    // For example, fullNumber "+4412345" against countries with codes "+1" and "+44" picks the
    // "+44" entry. When two codes share a start, such as "+1" and "+12", the one listed first in
    // AppConfig.countries wins.
    val countryCode = rememberStringState(country?.code ?: defaultCountryCode)
    val countryPrefix = rememberStringState(country?.phoneCountryCode ?: defaultPhoneCountryCode)

    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    val confirmSheetState = rememberModalBottomSheetState()
    val countrySheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Remembered and keyed on the event flow and owner, so the lifecycle-bound wrapper is not
    // rebuilt on each recomposition. flowWithLifecycle only passes events on while the lifecycle
    // is at least STARTED.
    val lifecycleEvents = remember(uiEvents, lifecycleOwner) {
        uiEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val showVerification = textNotificationsViewModel.showVerification
    val phoneFocusRequester = remember { FocusRequester() }

    if (countrySheetState.currentValue != SheetValue.Hidden) {
        // The effect exists only while the country sheet is not hidden. When the sheet becomes
        // hidden, this block leaves the composition and onDispose tells the view model the sheet
        // was dismissed. Leaving the screen with the sheet open does the same.
        DisposableEffect(Unit) {
            onDispose {
                textNotificationsViewModel.onCountrySheetDismissed()
            }
        }
    }
    LaunchedEffect(Unit) {
        // Countries are only requested when the loaded list is empty, once per entry into the
        // screen.
        if (AppConfig.loadedCountries.isEmpty()) {
            globalizationEvent.loadCountries(context)
        }
    }
    LaunchedEffect(Unit) {
        // Each UI event, whatever its value, frees the field's focus, clears focus and hides the
        // keyboard.
        lifecycleEvents.collect {
            phoneFocusRequester.freeFocus()
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
    LaunchedEffect(Unit) {
        trackProfileMenuPage(
            textNotificationsViewModel.userDataPreference.value,
            "Profile Menu (known): Notifications - Text Page"
        )
    }

    if (!isPhoneNumberInitialized.value) {
        // Guarded by isPhoneNumberInitialized, so the number taken from fullNumber is pushed into
        // the view model only once. Later recompositions leave the user's edits alone.
        phoneNumberText.value = fullNumber.substringAfter(countryPrefix.value, "")
        textNotificationsViewModel.onPhoneNumberEntered(
            phoneNumberText.value,
            true
        )
        // Must be set after seeding, or the next recomposition would overwrite the typed text with
        // the stored number again.
        isPhoneNumberInitialized.value = true
    }

    if (preferenceData != null) {
        val alertList = preferenceData.getEnrollmentsInfoResponse.syleRix
        // Builds a list with the same length and order as syleRix. Alerts whose type is not
        // in codesGroupOne become null placeholders, so index i still refers to the same alert in
        // both lists. For example, types [A, B, C] with only B in the group give [null, B, null].
        val alterList = ArrayList<DeliveryAlert?>()
        alertList.forEach { alert ->
            if (PhoneCodeLists.codesGroupOne.contains(alert.type)) {
                alterList.add(alert)
            } else {
                alterList.add(null)
            }
        }

        // The request handlers are composed only after a save request, with a valid number and no
        // verification step showing. Outside these conditions, loading dialogs and snackbars for
        // these requests are not shown.
        if (textNotificationsViewModel.saveRequested.value &&
            textNotificationsViewModel.isPhoneNumberValid.value &&
            !showVerification.value
        ) {
            // Reading enrollmentSuccess.value here is what first creates the lazy state.
            EnrollmentStateHandler(
                addPhoneNumberState,
                context,
                navController,
                showSnackBar,
                textNotificationsViewModel,
                enrollmentSuccess.value,
                preferenceData
            )
            // Skipped once SDM enrollment is recorded. The confirmation sheet state is what gets hidden
            // on a successful response.
            if (!textNotificationsViewModel.isSdmEnrolled.value) {
                HandleSdmResponse(sdmResponseState, context, navController, showSnackBar, confirmSheetState)
            }
        }

        // System back and the toolbar back arrow both call onBackPressed with the same arguments,
        // so they behave the same way.
        BackHandler(enabled = true) {
            textNotificationsViewModel.onBackPressed(showVerification, navController)
        }

        AppScaffold(
            topBar = {
                BackNavigationBar(
                    onBackClick = {
                        textNotificationsViewModel.onBackPressed(showVerification, navController)
                    }
                )
            },
            content = { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    // The divider uses the same theme-based color choice as the card border in
                    // SyleRixSection.
                    HorizontalDivider(
                        thickness = dimensionResource(id = 2131166000),
                        color = if (!isAppInDarkTheme()) AppColors.dividerLight else AppColors.dividerDark
                    )
                    Column(
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.global_normal_margin))
                            .verticalScroll(rememberScrollState())
                    ) {
                        // The scroll state is remembered on the inner Column, so the phone field,
                        // checkbox and alert list scroll together below the fixed top bar.
                        PhoneNumberScreen(
                            context,
                            textNotificationsViewModel,
                            phoneFocusRequester,
                            phoneNumberInputState.value,
                            fullNumber,
                            preferenceData,
                            alterList,
                            countryCode,
                            countryPrefix
                        )
                        Box(
                            modifier = Modifier.padding(
                                start = dimensionResource(id = R.dimen.global_normal_margin),
                                top = dimensionResource(id = R.dimen.global_normal_margin),
                                end = dimensionResource(id = R.dimen.global_normal_margin)
                            )
                        ) {
                            // The buttons receive both the live input text and the stored local
                            // part with its prefix, so they can compare what was typed against the
                            // saved number.
                            PreferencesButtonsSection(
                                confirmSheetState,
                                showVerification,
                                PreferencesButtonsModel(
                                    textNotificationsViewModel,
                                    navController,
                                    phoneNumberInputState.value.value,
                                    showSnackBar,
                                    fullNumber.substringAfter(countryPrefix.value, ""),
                                    countryPrefix.value,
                                    preferenceData
                                ),
                                countryCode,
                                countryPrefix
                            )
                        }
                    }
                }
            }
        )

        if (countrySheetState.currentValue != SheetValue.Hidden) {
            // Composed only while the sheet is not hidden. Dismissing it hides the sheet from a
            // coroutine, and the DisposableEffect above then notifies the view model.
            ModalBottomSheet(
                onDismissRequest = { scope.launch { countrySheetState.hide() } },
                sheetState = countrySheetState
            ) {
                // The sheet gets the shared countryCode and countryPrefix states. A change it
                // makes there updates the flag icon, the field's prefill and the buttons.
                CountryCodeSheetContent(
                    textNotificationsViewModel.countrySelectionState,
                    scope,
                    countrySheetState,
                    textNotificationsViewModel,
                    phoneNumberInputState.value.value,
                    countryCode,
                    countryPrefix
                )
            }
        }

        if (confirmSheetState.currentValue != SheetValue.Hidden) {
            ModalBottomSheet(
                onDismissRequest = { scope.launch { confirmSheetState.hide() } },
                sheetState = confirmSheetState
            ) {
                PhoneNumberConfirmationSheet(
                    scope,
                    confirmSheetState,
                    {
                        // Confirmation sends the current country code, prefix and typed number,
                        // not the stored fullNumber.
                        textNotificationsViewModel.onPhoneNumberConfirmed(
                            scope,
                            preferenceData,
                            countryCode.value,
                            countryPrefix.value,
                            phoneNumberInputState.value.value
                        )
                    },
                    {
                        // The hide is launched asynchronously, and the view model is told about
                        // the cancel right away without waiting for the sheet to finish hiding.
                        scope.launch { confirmSheetState.hide() }
                        textNotificationsViewModel.onPhoneNumberConfirmationCancelled()
                    },
                    countryPrefix.value,
                    phoneNumberInputState.value.value
                )
            }
        }
    }
}
