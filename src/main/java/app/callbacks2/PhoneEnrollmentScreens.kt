/*
 * Builds the Compose screen where a phone number is entered or shown for enrollment, and the step
 * that hands the result on to PIN verification. PhoneEnrollmentScreen reads state from
 * PhoneNumberViewModel and shows either a read-only formatted number or an editable field with a
 * country selector. Its buttons, dialogs and snackbars call back into the view model through a
 * coroutine scope tied to the composition. Country choice lives in two remembered string states:
 * one feeds the selector and field length, and showCountryPicker rewrites the other, which submits
 * and country updates read at click time. navigateToEntityPinVerification edits the matching
 * entity list, saves the updated preferences in the current back stack entry, then navigates.
 */
@file:JvmName("PhoneEnrollmentScreens")

package app.callbacks2

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import membership.emailedit.PhoneNumberViewModel
import app.membership2.AddEditEmailPhoneState
import enrollment.MatchingEntities2 as MatchingEntity
import app.support.AppConfig
import app.support.accessibilityLabel
import app.support.accessibilityLabel as accessibilityLabelWithRole
import app.support.dpToSp
import app.ui.TextField as NotificationTextField
import app.ui.AppDialogs
import app.ui.ButtonScreens
import app.ui.DialogConfig as DialogData
import app.ui.AppScaffold as showScaffold
import components.TopBar as showTopBar
import buttons.ButtonStyle as ButtonType
import app.ui.country.CountryCodeSelector
import app.dropdown.getPhoneCountryCodeOrDefault as countryPrefixOf
import app.dropdown.getPhoneNumberLength as phoneNumberMaxLength
import app.support.automationTag
import Vq.rememberString as rememberMutableString
import app.ui.theme2.AppColors
import theme.isDarkTheme
import app.talvetra.isValidPhoneNumber
import contact.ContactType as EntityType
import contact.ContactDialog as VerifiedEntityDialog

// ------------------ ERROR HANDLING ------------------
@Composable
fun showEnrollmentStatus(
    state: AddEditEmailPhoneState,
    viewModel: PhoneNumberViewModel,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    model: PreferencesDataModel?
) {
    // Both values are read once per composition, so each recomposition triggered by a new state
    // re-runs the branch choice below.
    val enrollmentResponse = state.enrollmentResponse
    val errorCode = state.errorCode
    // Branch order sets precedence: loading hides any error code, and an error code hides the
    // enrollment response.
    when {
        state.loading -> ButtonScreens.showLoadingIndicator {}

        // A blank or whitespace-only code counts as no error and falls through to the response
        // check.
        errorCode != null && !errorCode.isBlank() -> {
            // Keyed on Unit, the effect runs once while this branch stays composed. It runs again
            // only after another branch has replaced it and this one returns, so recompositions
            // alone do not repeat the snackbar.
            LaunchedEffect(Unit) {
                showSnackBar(errorCode, SnackbarDuration.Short, "")
            }
        }

        else -> {
            // Resolved here because stringResource is composable and cannot be called inside the
            // LaunchedEffect lambda.
            val successMessage = stringResource(2131824834)
            // With no response, nothing is shown.
            val response = enrollmentResponse?.response
            if (response != null) {
                // A non-empty errors list shows a snackbar with an empty message; the entries are
                // not read here.
                if (response.errors.isNotEmpty()) {
                    LaunchedEffect(Unit) {
                        showSnackBar("", SnackbarDuration.Short, "")
                    }
                } else {
                    LaunchedEffect(Unit) {
                        showSnackBar(successMessage, SnackbarDuration.Short, "")
                    }
                }
            }
        }
    }
}

/**
 * Composes the enrollment screen. On every composition it pushes isEditFlow into the view model
 * and calls initSelectedEntity with flagA, the model and isEditFlow, before any child reads view
 * model state. The remaining content is laid out inside showScaffold, with showVerificationPrompt
 * as the top bar.
 */
@Composable
fun PhoneEnrollmentScreen(
    model: PreferencesDataModel?,
    navController: NavController,
    viewModel: PhoneNumberViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    isEditFlow: Boolean,
    flagA: Int,
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    // Collected as Compose state, so each new value from phoneNumberInput recomposes the screen
    // and reaches the input field as phoneState.
    val phoneState by viewModel.phoneNumberInput.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Read directly from the view model during composition and passed to showEnrollmentStatus.
    val uiState = viewModel.uiStateReadOnly.value
    val context = LocalContext.current
    viewModel.isEditFlow.value = isEditFlow

    // Remembered with the flow and the lifecycle owner as keys, so the lifecycle-bound wrapper is
    // rebuilt only when one of them changes; flowWithLifecycle collects upstream only while the
    // lifecycle is at least STARTED by default.
    val focusEvents = remember(viewModel.focusEvents, lifecycleOwner) {
        viewModel.focusEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    // One requester kept across recompositions and shared between the focus collector below and
    // the phone field's focusRequester modifier, which is what ties requests to that field.
    val focusRequester = remember { FocusRequester() }
    // These defaults are used only when the matching view model values are empty strings.
    val defaultCountry = AppConfig.DEFAULT_COUNTRY_CODE
    val defaultCountryCode = AppConfig.DEFAULT_COUNTRY_PREFIX

    // Initialize viewModel with enrollment info
    viewModel.initSelectedEntity(flagA, model, isEditFlow)

    val coroutineScope = rememberCoroutineScope()
    // Controls whether showCountrySelector is composed: tapping the text in showCountryPicker sets
    // it to true, and each of the dialog's three callbacks sets it back to false.
    val showCountryPickerOnBottom = remember { mutableStateOf(false) }
    // Seeded with the view model's phone country code, or the default code when that is empty.
    // This state reaches showPhoneInputField and is the lookup key in showCountryPicker.
    val countryCode = rememberMutableString(viewModel.phoneCountryCode.value.ifEmpty { defaultCountry })
    // Seeded with the view model's value, or the default prefix when empty. showCountryPicker
    // overwrites it, and submit and country updates read it.
    val countryCodeIso = rememberMutableString(viewModel.countryCodeIso.value.ifEmpty { defaultCountryCode })
    val isPhoneVerifiedState = viewModel.isPhoneNumberVerifiedView

    // Moves focus to the phone field whenever the view model asks for it
    LaunchedEffect(Unit) {
        // Each emission first clears any current focus, then focuses the phone field and asks for
        // the soft keyboard. The keyboard call is skipped when no controller is available.
        focusEvents.collect {
            focusManager.clearFocus()
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    showScaffold(
        topBar = { showVerificationPrompt(navController, viewModel) }
    ) { paddingValues ->
        showLoadingIndicator()
        Box(modifier = k_2.c(Modifier).padding(paddingValues)) {
            // Padding is applied before verticalScroll, so the insets stay outside the scrolling
            // content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        start = dimensionResource(2131165318),
                        end = dimensionResource(2131165318),
                        bottom = dimensionResource(2131165318)
                    )
                    .verticalScroll(rememberScrollState())
            ) {
                // Placed first so the loading indicator or nothing takes the top of the column;
                // the snackbars it triggers do not take layout space.
                showEnrollmentStatus(uiState, viewModel, navController, showSnackBar, context, model)

                // show current phone
                if (viewModel.selectedEntityValue.value != "" && viewModel.verificationStatus.value == "02") {
                    // The read-only view is used only when a stored value exists and the status is
                    // "02"; in every other case the editable field is shown, even with a stored
                    // value present.
                    showFormattedPhoneNumber(phone = viewModel.selectedEntityValue.value)
                } else {
                    // MarketInfo receives the stored value, while the typed text travels through
                    // phoneState.
                    showPhoneInputField(
                        focusRequester = focusRequester,
                        viewModel = viewModel,
                        phoneState = phoneState,
                        MarketInfo = viewModel.selectedEntityValue.value,
                        countryCodeState = countryCode,
                        context = context
                    )
                }

                // Show help text based on verification state
                showPhoneHelpText(viewModel = viewModel)

                // country picker
                if (showCountryPickerOnBottom.value) {
                    // The index is read at composition and captured, so a dialog confirm uses the
                    // index current when the dialog was last composed.
                    showCountrySelector(
                        showCountryPicker = showCountryPickerOnBottom,
                        coroutineScope = coroutineScope,
                        model = model,
                        viewModel = viewModel,
                        selectedEntityIndex = viewModel.selectedEntityIndex.value,
                        countryPrefix = countryCodeIso
                    )
                }

                // verified phone dialog
                if (isPhoneVerifiedState.value) {
                    // The first lambda submits the number, the second clears the flag so the
                    // dialog leaves composition on the next recomposition.
                    VerifiedEntityDialog(
                        EntityType.PHONE,
                        {
                            coroutineScope.launch {
                                // countryCodeIso is read when the callback runs, so a change made
                                // after composition is still picked up.
                                viewModel.submitPhoneNumber(countryCodeIso.value, model)
                            }
                        },
                        { viewModel.isPhoneNumberVerifiedView.value = false }
                    )
                }

                // Becomes null when the model or its enrollment response list is null.
                val matchingEntities = model?.getEnrollmentsInfoResponse?.matchingEntities
                // The country link appears only with a stored value. For a new number,
                // showCountryPicker never runs, so countryCodeIso keeps the value it was seeded
                // with.
                if (viewModel.selectedEntityValue.value != "") {
                    showCountryPicker(
                        model = model,
                        viewModel = viewModel,
                        matchingEntities = matchingEntities,
                        showCountryPicker = showCountryPickerOnBottom,
                        countryCode = countryCodeIso,
                        currentCountryIso = countryCode
                    )
                }

                // Orientation is read from the context configuration at each composition, and the
                // bottom gap differs between landscape and portrait.
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165394)))
                } else {
                    Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165932)))
                }

                // Next button
                showNextButton(
                    modifier = Modifier.padding(start = dimensionResource(2131165318)),
                    verificationStatus = viewModel.verificationStatus.value,
                    // A new number is added; a stored one is sent again only when it changed, and an
                    // unverified one goes on to its PIN.
                    onNextClick = CountrySelectAction(coroutineScope, viewModel.selectedEntityValue.value == "", countryCodeIso, countryCode, viewModel, model, navController as NavHostController)
                )

                // The Box gives the text an alignment scope so it can be placed at TopCenter.
                Box(modifier = Modifier.padding(start = dimensionResource(2131165318))) {
                    // Tapping this text pops the back stack.
                    showSubmitButton(
                        navController = navController,
                        modifier = Modifier.align(Alignment.TopCenter),
                        coroutineScope = coroutineScope
                    )
                }
            }
        }
    }
}

/**
 * Draws a full-width divider only when the dark theme is active; in the light theme nothing is
 * drawn.
 */
@Composable
fun showLoadingIndicator() {
    if (isDarkTheme()) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = dimensionResource(2131166000),
            color = AppColors.dividerColor
        )
    }
}

/**
 * Renders an underlined, centered text whose click pops the back stack from a launched coroutine.
 * The same string resource serves as the visible text and, through accessibilityLabel, as the
 * content description.
 */
@Composable
fun showSubmitButton(
    navController: NavController,
    modifier: Modifier,
    coroutineScope: CoroutineScope
) {
    val description = accessibilityLabel(stringResource(2131821261))
    val text = stringResource(2131821261)
    val style = MaterialTheme.typography.titleMedium
    Text(
        text = text,
        modifier = modifier
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth()
            .semantics { contentDescription = description }
            .automationTag(stringResource(2131821264), stringResource(2131826242))
            .clickable { coroutineScope.launch { navController.popBackStack() } },
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Shows a stored number read-only, between two spacers, with a test tag for automation.
 */
@Composable
fun showFormattedPhoneNumber(phone: String) {
    // Groups the first six digits in threes and appends the rest, e.g. 555-123-4567
    val parts = phone.chunked(6)
    // Traced for "5551234567": chunked(6) gives "555123" and "4567", the first is split into "555"
    // and "123" and joined with "-", then "-4567" is appended.
    val formattednumber = parts[0].chunked(3).joinToString("-") + "-" + parts[1]

    Column(modifier = Modifier.padding(top = dimensionResource(2131165390))) {
        val description = accessibilityLabel(formattednumber)
        Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165659)))
        // Line height comes from a dp dimension converted with dpToSp, so it follows the dimension
        // resource rather than a fixed sp value.
        Text(
            text = formattednumber,
            modifier = k_2.b(Modifier)
                .padding(top = dimensionResource(2131165394))
                .semantics { contentDescription = description }
                .automationTag(stringResource(2131820637), stringResource(2131826271)),
            style = MaterialTheme.typography.titleMedium.copy(
                lineHeight = dpToSp(dimensionResource(2131165450))
            )
        )
        Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165390)))
    }
}

/**
 * Passes three resolved strings to the view model, which builds the help text from them; the same
 * call is made twice, once for the visible text and once for its content description.
 */
@Composable
fun showPhoneHelpText(viewModel: PhoneNumberViewModel) {
    val title = stringResource(2131822701)
    val body = stringResource(2131824461)
    val link = stringResource(2131826584)
    val description = accessibilityLabel(viewModel.getVerificationText(title, body, link))
    val helpText = viewModel.getVerificationText(title, body, link)
    val baseStyle = MaterialTheme.typography.titleSmall
    val lineHeight = dpToSp(dimensionResource(2131165443))
    // Text color switches with the theme, and the other style fields override the titleSmall base.
    val style = baseStyle.copy(
        color = if (isDarkTheme()) AppColors.darkThemeText else AppColors.lightThemeText,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Left,
        lineHeight = lineHeight
    )
    Text(
        text = helpText,
        modifier = Modifier
            .padding(top = dimensionResource(2131165315))
            .semantics { contentDescription = description }
            .automationTag(stringResource(2131822667), stringResource(2131826254)),
        style = style
    )
}

/**
 * Builds the top bar. Its back action pops the back stack, and its title and test tag both depend
 * on whether the view model's current value is empty.
 */
@Composable
fun showVerificationPrompt(
    navController: NavController,
    viewModel: PhoneNumberViewModel
) {
    Column(modifier = k_2.c(Modifier)) {
        val title = getPhoneLabel(viewModel = viewModel)
        val backIcon = painterResource(2131231332)
        val backDescription = accessibilityLabel(stringResource(2131821146))
        val titleDescription = accessibilityLabel(getPhoneLabel(viewModel = viewModel))
        val backText = stringResource(2131821144)
        // Uses the same emptiness check as getPhoneLabel, so the tag always matches the title
        // shown.
        val titleTag = if (viewModel.currentEntityValue.isEmpty()) {
            stringResource(2131820785)
        } else stringResource(2131822668)
        showTopBar(
            navigationContentDescription = backDescription,
            titleContentDescription = titleDescription,
            navigationIcon = backIcon,
            title = title,
            onNavigationClick = { navController.popBackStack() },
            navigationText = backText,
            titleTag = titleTag
        )
    }
}

/**
 * Lays out the country code selector and the phone text field in one row and sends every field
 * event to the view model through a TextFieldConfig.
 */
@Composable
fun showPhoneInputField(
    focusRequester: FocusRequester,
    viewModel: PhoneNumberViewModel,
    phoneState: InputWrapper,
    MarketInfo: String,
    countryCodeState: MutableState<String>,
    context: Context,
) {
    val emptyDescription = accessibilityLabel("")
    val placeholder = accessibilityLabel(stringResource(2131821783))
    // Derived from the current country code state, so a new country code changes the allowed
    // length on the next recomposition.
    val maxLength = phoneNumberMaxLength(countryCodeState.value)
    val errorId = phoneState.errorId
    // The wrapper's error resource id wins when present; otherwise a fixed resource is used.
    val errorText = if (errorId != null) {
        accessibilityLabel(stringResource(errorId))
    } else stringResource(2131824817)
    // The alternate supporting text appears only when all three hold, e.g. a non-empty value that
    // isValidPhoneNumber rejects while the code is "US"; with any other code or an empty value the
    // default text is used.
    val supportingText = if (phoneState.value.isNotEmpty() &&
        !isValidPhoneNumber(phoneState.value) &&
        countryCodeState.value == "US"
    ) {
        stringResource(2131824822)
    } else stringResource(2131824819)

    Row(modifier = k_2.b(Modifier).padding(top = dimensionResource(2131165378))) {
        val pickerWidth = dimensionResource(2131165886)
        // The selector gets the shared state object itself, not its value, and its click is
        // reported through onCountryCodeClick.
        CountryCodeSelector(
            showFlag = true,
            width = pickerWidth,
            context = context,
            countryCode = countryCodeState,
            onClick = { viewModel.onCountryCodeClick() }
        )

        // The modifier chain attaches the screen's FocusRequester to this field and reports every
        // focus change to the view model, which is why onFocusLost below does nothing.
        val fieldModifier = Modifier
            .lanvoTroMask()
            .focusRequester(focusRequester)
            .padding(start = dimensionResource(2131166002))
            .fillMaxWidth()
            .onFocusChanged { viewModel.onPhoneNumberFocusChanged(it.isFocused) }
            .semantics { contentDescription = emptyDescription }
            .automationTag(stringResource(2131820783), stringResource(2131826272))
        // A digit-only keyboard with a Done action; pressing Done calls
        // onPhoneNumberImeActionClick.
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        )
        val labelDescription = accessibilityLabelWithRole(stringResource(2131821784), stringResource(2131826252))
        val fieldStartPadding = dimensionResource(2131166002)
        val supportingDescription = accessibilityLabelWithRole(supportingText, stringResource(2131826271))

        // Typed changes go to onPhoneNumberEntered, the clear icon to clearPhoneNumber, and
        // maxLength caps the length per country code.
        val config = TextFieldConfig(
            modifier = fieldModifier,
            value = MarketInfo,
            inputWrapper = phoneState,
            labelId = 2131824814,
            keyboardOptions = keyboardOptions,
            onValueChange = viewModel::onPhoneNumberEntered,
            onFocusLost = {},
            onClearClick = { viewModel.clearPhoneNumber() },
            maxLength = maxLength,
            onImeAction = viewModel::onPhoneNumberImeActionClick,
            placeholder = placeholder,
            errorText = errorText,
            labelContentDescription = labelDescription,
            supportingContentDescription = supportingDescription,
            startPadding = fieldStartPadding
        )

        NotificationTextField(config = config)
    }
}


/**
 * On every composition, it looks up the country whose code equals currentCountryIso and writes
 * that country's phone prefix into countryCode. It then shows an underlined link that opens the
 * country selector dialog. When no country matches, firstOrNull passes null to countryPrefixOf.
 */
@Composable
fun showCountryPicker(
    model: PreferencesDataModel?,
    viewModel: PhoneNumberViewModel,
    matchingEntities: List<MatchingEntity>?,
    showCountryPicker: MutableState<Boolean>,
    countryCode: MutableState<String>,
    currentCountryIso: MutableState<String>
) {
    val description = accessibilityLabel(stringResource(2131825288))
    val getSelectedCountry =
        AppConfig.countries.firstOrNull { it.code == currentCountryIso.value }
    countryCode.value = countryPrefixOf(getSelectedCountry)

    val text = stringResource(2131825288)
    val baseStyle = MaterialTheme.typography.titleMedium
    val lineHeight = dpToSp(dimensionResource(2131165453))
    val style = baseStyle.copy(
        fontWeight = FontWeight.Medium,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Left,
        lineHeight = lineHeight
    )
    // A tap only sets the flag; the screen then composes showCountrySelector on its next
    // recomposition.
    Text(
        text = text,
        modifier = Modifier
            .padding(top = dimensionResource(2131165390))
            .semantics { contentDescription = description }
            .automationTag(stringResource(2131825289), stringResource(2131826255))
            .clickable { showCountryPicker.value = true },
        style = style
    )
}



/**
 * Shows the filled primary button with an icon; the label depends only on whether the status
 * equals "02", and the click action is supplied by the caller.
 */
@Composable
fun showNextButton(
    modifier: Modifier,
    verificationStatus: String,
    onNextClick: () -> Unit
) {
    val description = accessibilityLabel("")
    val buttonText = if (verificationStatus == "02") {
        stringResource(2131826908)
    } else stringResource(2131821117)

    AppDialogs.showPrimaryButton(
        text = buttonText,
        modifier = modifier
            .padding(top = dimensionResource(2131165274))
            .semantics { contentDescription = description }
            .automationTag(stringResource(2131825447), stringResource(2131826242)),
        buttonType = ButtonType.FILLED,
        onClick = onNextClick,
        icon = painterResource(2131231406)
    )
}

/**
 * Shows a dialog. Its first callback closes it and updates the phone country with the captured
 * prefix state and index; the other two only close it.
 */
@Composable
fun showCountrySelector(
    showCountryPicker: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    model: PreferencesDataModel?,
    viewModel: PhoneNumberViewModel,
    selectedEntityIndex: Int,
    countryPrefix: MutableState<String>
) {
    // Five positional strings, the first left empty; the same resource fills the second and fifth.
    val dialogData = DialogData(
        "",
        stringResource(2131823668),
        stringResource(2131822157),
        stringResource(2131821282),
        stringResource(2131823668)
    )
    AppDialogs.showAdaptiveDialog(
        dialogData,
        {
            showCountryPicker.value = false
            // The flag is cleared before the update is launched, so the dialog leaves composition
            // without waiting for updatePhoneCountry to finish.
            coroutineScope.launch {
                viewModel.updatePhoneCountry(countryPrefix.value, model, selectedEntityIndex)
            }
        },
        { showCountryPicker.value = false },
        { showCountryPicker.value = false }
    )
}

/**
 * Returns one title when the view model's current value is empty and another otherwise;
 * showVerificationPrompt calls it for both the title and its content description.
 */
@Composable
fun getPhoneLabel(viewModel: PhoneNumberViewModel): String {
    return if (viewModel.currentEntityValue.isEmpty()) {
        stringResource(2131820782)
    } else stringResource(2131822666)
}

// ------------------ NAVIGATION ------------------

fun navigateToEntityPinVerification(
    navController: NavController,
    model: PreferencesDataModel?,
    viewModel: PhoneNumberViewModel
) {
    // A null model is replaced by a fresh default instance, so the copy saved below always holds a
    // model.
    val model = model ?: PreferencesDataModel()
    val enrollmentsInfoResponse = model.getEnrollmentsInfoResponse

    // The list taken from the response is changed in place by the steps below, before any copy is
    // made.
    val matchingEntities = enrollmentsInfoResponse.matchingEntities as MutableList<MatchingEntity>?

    if (matchingEntities != null) {
        // An empty list just gets the new request appended.
        if (matchingEntities.size == 0) {
            matchingEntities.add(viewModel.buildMatchingEntityRequest())
        } else {
            // Every entry whose entityValue equals matchingEntityId is removed, then one new
            // request is appended. For example, entries "x" and "y" with an id of "x" end up as
            // "y" followed by the new request. Removing through the iterator avoids a
            // ConcurrentModificationException during the loop.
            val iterator = matchingEntities.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                if (entity.entityValue == viewModel.matchingEntityId.value) {
                    iterator.remove()
                }
            }
            matchingEntities.add(viewModel.buildMatchingEntityRequest())
        }

    }

    // When the list was null, it stays null in the copy and no request is added.
    val getEnrollmentsInfoResponse = enrollmentsInfoResponse.copy(
        matchingEntities = matchingEntities
    )

    val updatedPreferencesDataModel = model.copy(
        getEnrollmentsInfoResponse = getEnrollmentsInfoResponse
    )

    // Written before navigate because afterwards currentBackStackEntry is the new destination. The
    // safe calls skip the write when no entry is present.
    navController.currentBackStackEntry?.savedStateHandle?.set("preferences", updatedPreferencesDataModel)
    // The destination receives the literal "Phone", the raw typed value from phoneNumberInput and
    // the view model's entityNumber.
    navController.navigate(
        IdentityVerificationDestination.EntityPinVerificationScreen(
            "Phone", viewModel.phoneNumberInput.value.value, viewModel.entityNumber.value
        )
    )
}
