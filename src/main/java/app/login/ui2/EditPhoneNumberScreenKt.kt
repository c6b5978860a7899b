/*
 * Builds the Compose screen for editing the user's phone number: a top bar, the current number, a
 * country dropdown with a number field, a save button and a continue link. EditPhoneNumberScreen
 * reads the view model's input flow, state holders and user preference, and seeds the field from
 * the passed number. It shares the selected country code and calling code as MutableState with
 * PhoneNumberField, which recomputes the calling code on each recomposition. Saving launches
 * updatePhoneNumber; EditPhoneNumberStatus then shows a snackbar and, on success, calls
 * getProfileInfo, and ProfileInfoEffects pops the back stack once profile data is present.
 * View-model events, collected only while the lifecycle is at least started, clear focus and hide
 * the keyboard.
 */
@file:JvmName("EditPhoneNumberScreenKt")

package app.login.ui2

import app.moremenu.actions.reportProfileMenuEvent as trackScreenView
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavHostController
import buttons.ButtonStyle
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.ui.AppScaffold
import app.ui.TextField as InputTextField
import app.ui.LoadingDialog
import app.ui.AppButton as PrimaryButton
import components.TopBar
import country.CountryCodeDropdown
import country.callingCodeOf
import app.dropdown.getPhoneNumberLength as phoneNumberMaxLength
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profilestate.ProfileInfoState
import saveable.rememberMutableState
import app.profile.email.EditPhoneNumberState
import theme.isDarkTheme
import app.support.AppConfig as AppConstants
import app.support.accessibilityText
import utils.applyLocale
import app.support.dpToSp
import utils.errorMessage
import app.support.PhoneFormatter.formatPhoneNumber
import app.support.testTagOf
import profile.ui.ProfileViewModel as EditPhoneNumberViewModel

/**
 * Shows the update request's outcome: a loading dialog while pending, an error snackbar for a
 * non-null errorCode, or, when the response is non-null, a success snackbar followed by
 * getProfileInfo. Loading is checked first, so a state with both loading and error set shows only
 * the dialog.
 */
@Composable
fun EditPhoneNumberStatus(
    editPhoneNumberState: EditPhoneNumberState,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    viewModel: EditPhoneNumberViewModel,
    context: Context
) {
    when {
        editPhoneNumberState.loading -> LoadingDialog {}
        // LaunchedEffect(Unit) runs once each time this branch enters composition, so
        // recompositions with the same error do not repeat the snackbar. A null errorCode shows
        // nothing.
        editPhoneNumberState.error -> LaunchedEffect(Unit) {
            editPhoneNumberState.errorCode?.let {
                // The locale is applied to the context before errorMessage builds the text from
                // it.
                applyLocale(context)
                showSnackBar(errorMessage(context, it), SnackbarDuration.Short, "failed")
            }
        }
        else -> {
            // Read here rather than inside the effect because stringResource is composable and
            // cannot be called from the coroutine.
            val successMessage = stringResource(2131822695)
            if (editPhoneNumberState.editProfileResponse?.response != null) {
                LaunchedEffect(Unit) {
                    showSnackBar(successMessage, SnackbarDuration.Short, "success")
                    viewModel.getProfileInfo()
                }
            }
        }
    }
}

/**
 * countryCode, emailAddress and fullName are only forwarded to updatePhoneNumber. phoneNumber
 * drives the top bar, the info row and the field's initial value.
 */
@Composable
internal fun EditPhoneNumberScreen(
    countryCode: String?,
    navController: NavHostController,
    viewModel: EditPhoneNumberViewModel,
    phoneNumber: String?,
    emailAddress: String?,
    fullName: String?,
    showSnackBar: (message: String, duration: SnackbarDuration, color: String?) -> Unit
) {
    DisposableEffect(Unit) { onDispose { } }
    val phoneInput = viewModel.phoneNumberInput.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val editPhoneNumberState = viewModel.editPhoneNumberState.value
    val profileInfoState = viewModel.profileInfoState.value
    val context = LocalContext.current
    val defaultCountryCode = AppConstants.DEFAULT_COUNTRY_CODE
    val defaultCallingCode = AppConstants.DEFAULT_COUNTRY_CALLING_CODE
    // Fall back to the default country when the user has no saved phone country
    val selectedCountryCode = rememberMutableState(
        viewModel.userDataPreference.value.phoneNumberCountryCode.ifEmpty { defaultCountryCode }
    )
    // Its starting value is replaced during PhoneNumberField's composition by the calling code
    // derived from selectedCountryCode.
    val selectedCountryCallingCode = rememberMutableState(
        viewModel.userDataPreference.value.phoneNumberCountryCallingCode.ifEmpty { defaultCallingCode }
    )
    // Raw preference value with no default, so PhoneInfoRow receives an empty label when no
    // calling code is saved.
    val phoneNumberCountryCallingCode = viewModel.userDataPreference.value.phoneNumberCountryCallingCode

    // Seeds the input once per entry into composition, turning a null number into "". Because the
    // key is Unit, a later change to the phoneNumber argument does not reseed it.
    LaunchedEffect(Unit) { viewModel.phoneNumberInput.value.value = phoneNumber ?: "" }

    // Keyed on the flow and the owner, so the lifecycle-wrapped flow is not rebuilt on every
    // recomposition. A rebuilt flow would restart the collector below.
    val lifecycleEvents = remember(viewModel.events, lifecycleOwner) {
        viewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()

    // Every event, whatever its value, clears focus, frees the requester and hides the keyboard.
    // keyboardController may be null, and then only focus is changed.
    LaunchedEffect(lifecycleEvents) {
        lifecycleEvents.collect {
            focusManager.clearFocus()
            focusRequester.freeFocus()
            keyboardController?.hide()
        }
    }

    val contentDescription = accessibilityText("")
    LaunchedEffect(Unit) {
        // The screen view is reported once per entry into composition, using the preference as it
        // is at that moment.
        trackScreenView(viewModel.userDataPreference.value, "Profile Menu (known): Personal Information - Edit Phone Page")
    }

    // The top bar appears only when phoneNumber is non-null. An empty string still shows it, and
    // resolveTitle picks its empty-case title.
    AppScaffold(
        topBar = {
            if (phoneNumber != null) {
                Column(modifier = coil3.compose.k_2.c(Modifier)) {
                    EditPhoneTopBar(navController, phoneNumber)
                }
            }
        }
    ) { innerPadding ->
        LoadingIndicator()
        Box(modifier = coil3.compose.k_2.c(Modifier).padding(innerPadding)) {
            // With fillMaxHeight and SpaceBetween, the field group sits at the top and the button
            // group at the bottom.
            Column(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(start = dimensionResource(2131165318), end = dimensionResource(2131165318))
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    // The current number is shown only when it is neither null nor empty.
                    if (phoneNumber != "" && phoneNumber != null) {
                        PhoneInfoRow(phoneNumber, phoneNumberCountryCallingCode)
                    }
                    // The third argument is the InputWrapper from the collected flow.
                    // contentDescription fills the countryCode parameter, which becomes the
                    // field's semantics description.
                    PhoneNumberField(
                        focusRequester,
                        viewModel,
                        phoneInput.value,
                        contentDescription,
                        phoneNumber,
                        testTagOf(stringResource(2131824830), stringResource(2131826249)),
                        context,
                        selectedCountryCode,
                        selectedCountryCallingCode
                    )
                }
                Column {
                    SaveButton(Modifier) {
                        // Runs in the composition's scope, so it is cancelled if the screen leaves
                        // composition. The number and both country values are read at click time,
                        // not at composition.
                        scope.launch {
                            viewModel.updatePhoneNumber(
                                countryCode,
                                emailAddress,
                                fullName,
                                phoneInput.value.value,
                                selectedCountryCode.value,
                                selectedCountryCallingCode.value
                            )
                        }
                    }
                    ContinueButton(navController, Modifier, viewModel.userDataPreference.value, scope)
                }
            }
        }
    }

    EditPhoneNumberStatus(editPhoneNumberState, showSnackBar, viewModel, context)
    ProfileInfoEffects(profileInfoState, navController, showSnackBar, context, viewModel)
}

/**
 * In dark theme, draws a full-width divider in the progress colour; in light theme it emits
 * nothing.
 */
@Composable
fun LoadingIndicator() {
    if (isDarkTheme()) {
        HorizontalDivider(
            modifier = coil3.compose.k_2.c(Modifier.fillMaxWidth()),
            thickness = dimensionResource(2131166000),
            color = AppColors.ProgressIndicator
        )
    }
}

/**
 * An underlined, centred text used as a link. A click launches navigateToPersonalInformation with
 * the preference captured when the button was composed. Padding is applied before clickable, so
 * the top and bottom padding lie outside the touch area.
 */
@Composable
fun ContinueButton(
    navController: NavHostController,
    modifier: Modifier,
    preference: UserDataPreference,
    scope: CoroutineScope
) {
    val contentDescription = accessibilityText(stringResource(2131821263))
    val text = stringResource(2131821261)
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (isDarkTheme()) AppColors.TextOnDark else AppColors.TextPrimary
    )
    val modifier1 = modifier
        .padding(top = dimensionResource(2131165379), bottom = dimensionResource(2131165381))
        .fillMaxWidth()
    val modifier2 = modifier1.clickable {
        scope.launch { navController.navigateToPersonalInformation(preference) }
    }
    val modifier3 = modifier2.semantics { this.contentDescription = contentDescription }

    Text(
        text = text,
        modifier = modifier3.testTag(testTagOf(stringResource(2131821264), stringResource(2131826242))),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

/**
 * The displayed text is formatPhoneNumber(labelText, formattedPhoneNumber), stored in the local
 * called contentDescription. The accessibility description is accessibilityText of the number
 * alone, stored in the local called text.
 */
@Composable
fun PhoneInfoRow(formattedPhoneNumber: String, labelText: String) {
    val contentDescription = formatPhoneNumber(labelText, formattedPhoneNumber)
    val text = accessibilityText(formattedPhoneNumber)
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (isDarkTheme()) AppColors.TextOnDark else AppColors.TextSecondary,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Left,
        lineHeight = dpToSp(dimensionResource(2131165443))
    )
    val defaultPadding = coil3.compose.k_2.b(Modifier).padding(top = dimensionResource(2131165378))
    val planInfoSemantics = defaultPadding.semantics { this.contentDescription = text }

    Text(
        text = contentDescription,
        modifier = planInfoSemantics.testTag(testTagOf(stringResource(2131822643), stringResource(2131826271))),
        style = textStyle
    )
}

/**
 * Follows the same pattern as EditPhoneNumberStatus for the profile fetch: a loading dialog, an
 * error snackbar for a non-null errorCode, or, when profile data is non-null, onProfileInfoLoaded
 * and then popBackStack. context is nullable here and is passed through unchanged.
 */
@Composable
fun ProfileInfoEffects(
    profileInfoState: ProfileInfoState,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    context: Context?,
    viewModel: EditPhoneNumberViewModel
) {
    when {
        profileInfoState.isLoading -> LoadingDialog {}
        profileInfoState.isError -> LaunchedEffect(Unit) {
            val messageToDload = profileInfoState.errorCode
            messageToDload?.let {
                applyLocale(context)
                val errMessage = errorMessage(context, messageToDload)
                showSnackBar(errMessage, SnackbarDuration.Short, "failed")
            }
        }
        else -> {
            if (profileInfoState.profileInfo?.data != null) {
                // Runs once per entry into this branch. The view model receives the loaded state
                // before the screen is popped.
                LaunchedEffect(Unit) {
                    viewModel.onProfileInfoLoaded(profileInfoState)
                    navController.popBackStack()
                }
            }
        }
    }
}

/*
 * Top bar for Edit page
 */
@Composable
fun EditPhoneTopBar(navController: NavHostController, subTitle: String) {
    // Both the subtitle and the title switch only on whether subTitle is empty; the subTitle text
    // itself is never displayed.
    val actionText = if (subTitle.isEmpty()) stringResource(2131820785) else stringResource(2131822668)
    val title = resolveTitle(subTitle)
    val leftIcon = painterResource(2131231332)
    val iconDescription = accessibilityText(stringResource(2131821146))
    // resolveTitle is called again for the description, so the title and its description always
    // come from the same branch.
    val titleDescription = accessibilityText(resolveTitle(subTitle))
    val rightTitle = stringResource(2131821144)
    // The navigation icon pops the back stack, the same way the screen closes after a successful
    // refresh.
    TopBar(
        navigationIconDescription = iconDescription,
        titleDescription = titleDescription,
        navigationIcon = leftIcon,
        title = title,
        onNavigationClick = { navController.popBackStack() },
        navigationIconLabel = rightTitle,
        subtitle = actionText
    )
}

/*
 * Row containing Phone number field with Country dropdown from Globalization
 */
@Composable
fun PhoneNumberField(
    focusRequester: FocusRequester,
    viewModel: EditPhoneNumberViewModel,
    isPhoneValid: InputWrapper,
    countryCode: String,
    phoneNumber: String?,
    label: String,
    context: Context,
    selectedCountryCode: MutableState<String>,
    selectedCountryCallingCode: MutableState<String>,
) {
    // Looks up the selected code in COUNTRIES. When nothing matches, the result is null and is
    // passed to callingCodeOf as it is.
    val selectedCountry = AppConstants.COUNTRIES.firstOrNull { it.code == selectedCountryCode.value }
    // This state is written during composition, so each recomposition recomputes the calling code
    // from selectedCountryCode. That keeps it in step with dropdown choices, even though
    // onCountrySelected only notifies the view model.
    selectedCountryCallingCode.value = callingCodeOf(selectedCountry)

    Row(modifier = coil3.compose.k_2.b(Modifier).padding(top = dimensionResource(2131165390))) {
        val dropdownWidth = dimensionResource(2131165886)
        CountryCodeDropdown(
            true,
            dropdownWidth,
            context,
            selectedCountryCode = selectedCountryCode,
            onCountrySelected = { viewModel.onCountryCodeClick() }
        )
        // The limit is recomputed from the current country code on each recomposition, so
        // switching country changes the allowed length.
        val maxLength = phoneNumberMaxLength(selectedCountryCode.value)
        val textInputMetric = Modifier.lanvoTroMask()
        val focusablePadding = textInputMetric.padding(start = dimensionResource(2131166002))
        // This is the same requester that the screen's event collector frees.
        val edPfhoneRequester = focusablePadding.focusRequester(focusRequester)
        val defaultSpacing = edPfhoneRequester.fillMaxWidth()
        val verticalSpacing = defaultSpacing.onFocusChanged { viewModel.onPhoneNumberFocusChanged(it.isFocused) }
        val errorDefaultPadding = verticalSpacing
            .semantics { contentDescription = countryCode }
            .testTag(label)

        // NumberPassword brings up a numeric keypad, and ImeAction.Done sends the action key to
        // onPhoneNumberImeActionClick. A null phoneNumber pre-populates the field with "".
        // Clearing the field goes to onPhoneNumberCleared, and the trailing icon click does
        // nothing.
        InputTextField(
            TextFieldConfig(
                modifier = errorDefaultPadding,
                prePopulateValue = phoneNumber ?: "",
                inputWrapper = isPhoneValid,
                labelResId = 2131824814,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                onValueChange = viewModel::onPhoneNumberEntered,
                onTrailingIconClicked = {},
                onClearIconClicked = { viewModel.onPhoneNumberCleared() },
                maxLength = maxLength,
                onImeAction = viewModel::onPhoneNumberImeActionClick,
                cntDesc = stringResource(2131821785),
                testTag = testTagOf(stringResource(2131824824), stringResource(2131826271))
            )
        )
    }
}

/*
 * Save button
 */
@Composable
fun SaveButton(modifier: Modifier, function: () -> Unit) {
    // The click handler is passed unchanged to PrimaryButton with the FILLED style and an icon, so
    // the caller decides what a press does.
    val contentDescription = accessibilityText("")
    val text = stringResource(2131821117)
    val defaultPadding = modifier.padding(top = dimensionResource(2131165274))
    val saveSemantics = defaultPadding.semantics { this.contentDescription = contentDescription }
    PrimaryButton(
        text,
        saveSemantics.testTag(testTagOf(stringResource(2131820783), stringResource(2131826242))),
        ButtonStyle.FILLED,
        function,
        painterResource(2131231406)
    )
}

/**
 * Composable because stringResource is. An empty subTitle selects the first string, and any other
 * value selects the second.
 */
@Composable
fun resolveTitle(subTitle: String): String =
    if (subTitle.isEmpty()) stringResource(2131820782) else stringResource(2131822666)
