/*
 * Builds the Compose screen where a user enters a name, phone, extension and email and asks for
 * redelivery to an address, backed by ReturnToSenderViewModel. ChangeDeliveryContent is the entry
 * point. It seeds local input states from the view model's flows, checks each field on every
 * recomposition, passes the fields to the address form, and places ContactFields and CancelButton
 * below it. ContactFields starts the redeliver request and, when the view model's footer flag is
 * set, builds a warning text that HelpFooter shows in a confirm dialog; dismissing that dialog
 * clears the inputs. HandleUiState reacts to the view model's request state with a loading dialog,
 * an error snackbar, or a success snackbar followed by navigating up.
 */
package app.ui.delivery

import app.ui.delivery.AddressForm as RequesterInfoFields
import android.text.TextUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.address.model2.RequesterInfoField
import app.changedelivery.FocusEvent
import app.changedelivery.ReturnToSenderViewModel
import app.changedelivery.ui.RedeliverToAddressState
import app.talvetra.hasInvalidEmailCharacters
import app.talvetra.isValidPhoneNumber
import app.talvetra.isValidUsPhoneNumber
import app.nav.Logger2 as Logger
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AutomationStrings
import app.support.ErrorMessageTables
import app.support.dpToSp
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.AppDialogs
import app.ui.AppScaffold
import app.ui.HeaderBar
import app.ui.LoadingDialog
import app.ui.TypedButton
import buttons.ButtonStyle as ButtonType
import app.ui.input.rememberInputValue
import app.ui.theme2.AppColors
import android.util.Patterns
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the redeliver button and, when shouldShowFooter is true, a help dialog that lists what is
 * wrong with the given name, phone and email. The values arrive as raw field text, not trimmed.
 */
@Composable
fun ContactFields(
    viewModel: ReturnToSenderViewModel,
    fullName: String,
    phone: String,
    email: String,
    shouldShowFooter: Boolean,
    coroutineScope: CoroutineScope,
) {
    // The button's content description is the label passed through
    // AutomationStrings.joinWithUnderscore, not the plain label.
    val buttonTitle = AutomationStrings.joinWithUnderscore(stringResource(R.string.orn_legacy_cta_return_other_other_address))
    val iconRes = painterResource(R.drawable.money_icon_24x24)

    val joinedLines = AutomationStrings.appendSuffix(
        stringResource(R.string.return_to_other_address_description),
        stringResource(R.string.warning_subtext_splitter)
    )
    // The click sends only the name and phone to redeliverToAddress; extension and email are not
    // passed. The call runs in the caller's coroutine scope, so it does not block the click
    // handler.
    TypedButton(
        text = stringResource(R.string.orn_legacy_cta_return_other_other_address),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(2131165962)),
        type = ButtonType.FILLED,
        onClick = {
            coroutineScope.launch { viewModel.redeliverToAddress(fullName, phone) }
        },
        icon = iconRes,
        contentDescription = buttonTitle,
        subtitle = joinedLines
    )

    if (shouldShowFooter) {
        // Warnings are appended in a fixed order (name, phone, email), and each one ends with a
        // newline.
        var footerText = ""

        if (fullName.isEmpty()) {
            footerText += stringResource(R.string.fullname_missing_warning) + "\n"
        }

        // At most one phone warning is added, the first branch that matches. For example, "12345"
        // gets the short-number warning, while "555-123-4567" (12 characters) passes the length
        // check and falls through to the digits-only check.
        if (phone.isEmpty()) {
            footerText += stringResource(R.string.phone_missing_warning) + "\n"
        } else if (phone.length < 10) {
            footerText += stringResource(R.string.phone_compact_warning) + "\n"
        } else if (!TextUtils.isDigitsOnly(phone)) {
            footerText += stringResource(2131824815) + "\n"
        }

        // The email line comes last. HelpFooter is shown whenever the flag is set, whatever the
        // built text turns out to be.
        footerText += emailHintText(email = email)
        HelpFooter(viewModel, footerText)
    }
}

@Composable
private fun emailHintText(email: String): String {
    return when {
        email.isBlank() -> R.string.email_missing_warning
        else -> {
            // The literal "NOVAL" is accepted like a valid address, matching the same exemption in
            // the on-screen email check.
            if (email == "NOVAL" || Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                null
            } else {
                R.string.invalid_email_warning
            }
        }
    }.let { textResId ->
        if (textResId != null) {
            // Only a warning resource adds a line; a valid or "NOVAL" email adds nothing to the
            // footer.
            stringResource(textResId) + "\n"
        } else {
            ""
        }
    }
}

/**
 * Maps the request state to one reaction. Loading takes precedence over an error code, and an
 * error code takes precedence over success data.
 */
@Composable
fun HandleUiState(
    state: RedeliverToAddressState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController,
    viewModel: ReturnToSenderViewModel
) {
    val errorCode = state.errorCode
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The empty onDismissRequest means the user cannot dismiss the loading dialog; it goes away
    // only when state.loading becomes false.
    if (state.loading) {
        LoadingDialog(onDismissRequest = {})
    } else if (errorCode != null) {
        ErrorMessageTables.getLocalizedErrorMessage(
            context,
            errorCode
        ).also {
            // Keyed on Unit, this effect runs once each time this branch enters composition, so
            // recompositions do not repeat the snackbar. resetState is called right after
            // showSnackBar.
            LaunchedEffect(Unit) {
                showSnackBar(it, SnackbarDuration.Long, errorCode)
                viewModel.resetState()
            }
        }
    } else {
        // Only responseCode "000" counts as success. Any other code, or missing data, shows
        // nothing.
        state.redeliverToAddressData
            ?.responseCode
            .takeIf { it == "000" }
            ?.also {
                stringResource(R.string.cancel_return_sender_success)
                    .also { responseMessage ->
                        LaunchedEffect(Unit) {
                            showSnackBar(responseMessage, SnackbarDuration.Short, "")
                            // resetState is launched in a separate remembered scope, and launch
                            // returns at once, so navigateUp runs without waiting for the reset.
                            coroutineScope.launch { viewModel.resetState() }
                            navController.navigateUp()
                        }
                    }
            }
    }
}

/**
 * Header for the screen, with a back action that pops the back stack. The icon's content
 * description and the subtitle use the same string resource.
 */
@Composable
fun TopBar(navController: NavHostController) {
    Column {
        val headerIcon = painterResource(2131231331)
        val iconDescription = stringResource(R.string.orn_redeliver_header)
        val title = stringResource(R.string.change_delivery_spot_title)
        // dpToSp converts dp dimension resources so the title's font size and line height follow
        // those dimensions.
        val lineHeight = dpToSp(dimensionResource(2131165449))
        val titleStyle = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165980)),
            lineHeight = lineHeight
        )
        HeaderBar(
            title = title,
            subtitle = stringResource(R.string.orn_redeliver_header),
            icon = headerIcon,
            iconContentDescription = iconDescription,
            titleStyle = titleStyle,
            onBack = { navController.popBackStack() },
            backContentDescription = stringResource(2131821145),
            backAutomationId = stringResource(2131825237)
        )

        // The divider under the header is drawn only in dark theme.
        if (isAppInDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(R.dimen.margin_double),
                color = AppColors.divider,
            )
        }
    }
}

/**
 * Draws a padded horizontal line whose color depends on the theme; it has no progress state.
 */
@Composable
fun LoadingIndicator() {
    val indicatorColor = if (isAppInDarkTheme())
        AppColors.loadingDark
    else
        AppColors.loadingLight

    HorizontalDivider(
        modifier = Modifier.padding(dimensionResource(R.dimen.abc_orientation), dimensionResource(R.dimen.glyph_button_margin)),
        thickness = dimensionResource(R.dimen.margin_double),
        color = indicatorColor
    )
}

@Composable
fun ChangeDeliveryContent(
    navController: NavHostController,
    viewModel: ReturnToSenderViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Each field's local state is seeded from the current value of the matching view model flow.
    // Edits write to this local state through the lambdas below, not to the flow.
    val fullName = rememberInputValue(viewModel.fullNameInput.collectAsState().value.value)
    val fullNameFocusRequester = remember { FocusRequester() }
    val phone = rememberInputValue(viewModel.phoneInput.collectAsState().value.value)
    val phoneFocusRequester = remember { FocusRequester() }
    val extension = rememberInputValue(viewModel.extensionInput.collectAsState().value.value)
    val extensionFocusRequester = remember { FocusRequester() }
    val email = rememberInputValue(viewModel.emailInput.collectAsState().value.value)
    val emailFocusRequester = remember { FocusRequester() }

    // Despite the local name, this value is footerVisible, and it is passed to ContactFields as
    // the footer flag.
    val loading = viewModel.footerVisible.value
    val redeliverToAddressState = viewModel.redeliverToAddressState.value

    // Remembered per flow and lifecycle owner so the wrapper is not rebuilt on recomposition.
    // flowWithLifecycle collects only while the lifecycle is at least STARTED.
    val focusEvents = remember(viewModel.focusEvents, lifecycleOwner) {
        viewModel.focusEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }

    // Sends the screen-view analytics event once. The cast of userDataPreference can throw, and
    // any exception is logged instead of breaking the screen.
    LaunchedEffect(Unit) {
        try {
            Analytics.trackEvent(
                activity = "Change Delivery - Redeliver - Selection Page - Screen",
                datamap = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = viewModel.userDataPreference.value as UserDataPreference,
                    pageName = "ChangeDelivery/Options/RedeliverToMyAddress/",
                    linkTitle = "Change Delivery - Redeliver - Selection Page - Screen - " + viewModel.countryCode,
                    attributeName = "ChangeDelivery"
                )
            )
        } catch (e: Exception) {
            Logger.d("Redeliver To My Address Exception in tealium event", e)
        }
    }

    // Routes each focus event to its field's FocusRequester, while CLEAR drops focus and hides the
    // keyboard. A requester must already be attached to its field in the form when its event
    // arrives.
    LaunchedEffect(Unit) {
        focusEvents.collect { event ->
            when (event) {
                FocusEvent.FULL_NAME -> fullNameFocusRequester.requestFocus()
                FocusEvent.PHONE -> phoneFocusRequester.requestFocus()
                FocusEvent.EXTENSION -> extensionFocusRequester.requestFocus()
                FocusEvent.EMAIL -> emailFocusRequester.requestFocus()
                FocusEvent.CLEAR -> {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            }
        }
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    // The system back press pops the back stack, the same action as the header's back button and
    // CancelButton.
    BackHandler {
        navController.popBackStack()
    }

    // Runs on every recomposition alongside the form, so the loading dialog appears over the form
    // while a request is in progress.
    HandleUiState(redeliverToAddressState, showSnackBar, navController, viewModel)

    AppScaffold(
        topBar = {
            Row(modifier = Modifier.fillMaxWidth()) {
                TopBar(navController)
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            RedeliverAddressHeader(viewModel)
            LoadingIndicator()
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.abc_orientation),
                    end = dimensionResource(R.dimen.abc_orientation)
                )
            ) {
                val countryCode = viewModel.countryCode

                // The name error appears only when the view model's validateFullName flag is on;
                // then trimmed blank input such as "   " gets the error.
                val fullNameError = if (viewModel.validateFullName.value) {
                    val input = fullName.value.trim()
                    if (input.isBlank()) 2131824217 else null
                } else {
                    null
                }
                val fullNameField = RequesterInfoField(
                    InputWrapper(fullName.value, fullNameError),
                    fullNameFocusRequester,
                    { fullName.value = it },
                    { viewModel.onFullNameImeAction() },
                    { viewModel.onFullNameFocusChanged(it) }
                )

                // Checks run in order: blank, then the US rule when countryCode is "US" or the
                // general rule for other countries, then digits only. The first failure picks the
                // message, and nothing is shown until validatePhone is on.
                val phoneError = if (viewModel.validatePhone.value) {
                    val input = phone.value.trim()
                    val isUs = viewModel.countryCode == "US"
                    if (input.isBlank()) {
                        R.string.phone_missing_warning
                    } else if (!isValidUsPhoneNumber(input) && isUs) {
                        R.string.phone_compact_warning
                    } else if (!isValidPhoneNumber(input) && !isUs) {
                        2131823995
                    } else if (!TextUtils.isDigitsOnly(input)) {
                        2131824815
                    } else {
                        null
                    }
                } else {
                    null
                }
                val phoneField = RequesterInfoField(
                    InputWrapper(phone.value, phoneError),
                    phoneFocusRequester,
                    { phone.value = it },
                    { viewModel.onPhoneImeAction() },
                    { viewModel.onPhoneFocusChanged(it) }
                )

                // The extension has no check, so its InputWrapper carries no error.
                val extensionField = RequesterInfoField(
                    InputWrapper(extension.value),
                    extensionFocusRequester,
                    { extension.value = it },
                    { viewModel.onExtensionImeAction() },
                    { viewModel.onExtensionFocusChanged(it) }
                )

                // Unlike the footer, an empty email shows no field error; only non-empty input is
                // checked. Whitespace-only text such as "  " is non-empty but trims to blank, so
                // it gets its own message.
                val emailError = if (email.value.isNotEmpty()) {
                    val input = email.value.trim()
                    if (input.isBlank()) {
                        2131822726
                    } else if (input != "NOVAL") {
                        if (hasInvalidEmailCharacters(input)) {
                            2131825984
                        } else if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                            R.string.invalid_email_warning
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                val emailField = RequesterInfoField(
                    InputWrapper(email.value, emailError),
                    emailFocusRequester,
                    { email.value = it },
                    { viewModel.onEmailImeAction() },
                    { viewModel.onEmailFocusChanged(it) }
                )

                // Hands the four fields to the form, each with its value, error, focus requester
                // and callbacks; countryCode is passed as supportedCountry.
                RequesterInfoFields(
                    fullNameField,
                    phoneField,
                    extensionField,
                    emailField,
                    supportedCountry = countryCode
                )
            }
            Column(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.abc_orientation),
                    vertical = dimensionResource(2131165378)
                )
            ) {
                Box(modifier = Modifier.lanvoTroWhitelist()) {
                    Column(
                        modifier = Modifier
                            .lanvoTroWhitelist()
                            .align(Alignment.BottomCenter),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // ContactFields gets the raw field values, while the field errors above
                        // use trimmed text.
                        ContactFields(viewModel, fullName.value, phone.value, email.value, loading, scope)
                        CancelButton(navController)
                    }
                }
            }
        }
    }
}

/**
 * Underlined, centered text that acts as a cancel button. Its semantics label and test tag are
 * built from string resources through AutomationStrings helpers.
 */
@Composable
fun CancelButton(navController: NavController) {

    val cancelText = AutomationStrings.joinWithUnderscore(stringResource(R.string.cancel))
    val cancelTag = AutomationStrings.appendSuffix(
        stringResource(2131821264),
        stringResource(R.string.warning_subtext_splitter)
    )

    Text(
        text = stringResource(R.string.cancel),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.card_padding_large))
            .clickable {
                // Cancel only pops the back stack; it does not clear inputs or call into the view
                // model.
                navController.popBackStack()
            }
            .semantics { contentDescription = cancelText }
            .testTag(cancelTag),
        style = MaterialTheme.typography.titleMedium.copy(
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Shows the footer text as the body of a confirm dialog titled with the help string.
 */
@Composable
fun HelpFooter(viewModel: ReturnToSenderViewModel, dialogAuxiliaryText: String) {

    AutomationStrings.joinWithUnderscore()
    val confirmText = stringResource(R.string.help_json_data)

    // The automation ids and content descriptions for the title, text and button are each built
    // from string resources through AutomationStrings. Dismissing the dialog calls clearInputs on
    // the view model.
    AppDialogs.ConfirmDialog(
        title = confirmText,
        text = dialogAuxiliaryText,
        titleAutomationId = AutomationStrings.appendSuffix(stringResource(2131824083), stringResource(2131823325)),
        textAutomationId = AutomationStrings.appendSuffix(stringResource(2131824083), stringResource(2131826349)),
        buttonAutomationId = AutomationStrings.joinWithUnderscore(
            stringResource(2131824083),
            stringResource(2131824475),
            stringResource(2131821219)
        ),
        titleContentDescription = AutomationStrings.appendSuffix(stringResource(2131824082), stringResource(2131826251)),
        textContentDescription = AutomationStrings.appendSuffix(stringResource(2131824082), stringResource(2131826271)),
        buttonContentDescription = AutomationStrings.appendSuffix(
            stringResource(2131824081),
            stringResource(R.string.warning_subtext_splitter)
        ),
        onDismiss = { viewModel.clearInputs() }
    )
}
