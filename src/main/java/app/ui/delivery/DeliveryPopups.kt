/*
 * Builds the return-to-sender screen in Compose, driven by a shared ReturnToSenderViewModel.
 * ChangeDeliveryContent collects the contact inputs as state, logs a page-load analytics event and
 * passes each field's value, focus requester and callbacks down to the form composables. The view
 * model moves focus through a flow that is collected only while the screen is at least started,
 * and back presses are routed to it too. ReturnToSenderForm draws the submit button and, when
 * errors are to be shown, validates the reason, name, phone and email, sets the view model's error
 * flags and joins the messages into one summary card. The header link and the footer text both
 * clear the stored return-to-sender response and then navigate to delivery options with the
 * country and tracking number.
 */
package app.ui.delivery

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import coil3.compose.k_2

import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.tracking.trackingdetails.model.Options

import app.support.automationTag
import app.support.automationId
import app.changedelivery.ReturnToSenderField
import app.changedelivery.ReturnToSenderViewModel
import app.focus.focusAutomationTag
import app.navigation.Routes
import app.navigation.TrackManager
import app.navigation.allOptionBundle
import app.style.ButtonStyleHelper
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AutomationStrings
import app.support.dpToSp
import app.theme.Colors
import app.ui.buttons.BType
import app.ui.AppScaffold
import app.ui.components.ErrorSummaryCard
import app.ui.components.InputTextField
import app.ui.AppButton as PrimaryButton
import app.ui.components.TitleDescriptionButton
import app.ui.delivery.FieldCallbacks
import app.validation.InputValidator

import kotlinx.coroutines.launch

/**
 * Always draws the submit button; the error card is added only when showMissingFieldsError is
 * true. Its message joins the failed checks in the order reason, name, phone, email, and each part
 * except email ends in a newline. An empty reason plus an invalid phone gives two lines, and if
 * nothing fails the card still gets an empty string.
 */
@Composable
internal fun ReturnToSenderForm(
    viewModel: ReturnToSenderViewModel,
    returnReason: String,
    fullName: String,
    phone: String,
    email: String,
    showMissingFieldsError: Boolean,
    navController: NavHostController,
) {
    // Both are error flags owned by the view model, and this form writes them during composition,
    // so they follow the most recent validation.
    val phoneErrorState = viewModel.phoneErrorState
    val fullNameErrorState = viewModel.fullNameErrorState

    val submitText = stringResource(2131826800)
    // The semantics description reuses the visible button text, so accessibility services read the
    // same label the user sees.
    val buttonModifier = V0_2.i(k_2.c(Modifier), dimensionResource(2131165962), 0f, 2)
        .semantics { contentDescription = submitText }
        .automationTag(2131826242, stringResource(2131826799))
    // Submitting, and any navigation that follows it, is left to the view model, which is why the
    // nav controller is passed through.
    PrimaryButton(
        text = stringResource(2131826800),
        modifier = buttonModifier,
        type = BType.FILLED,
        contentDescription = stringResource(2131823181),
        icon = painterResource(2131231406),
        ctaText = automationId(2131826252, stringResource(2131823180)),
        onClick = {
            viewModel.submitReturnResponse(navController)
        },
    )
    // These checks run during composition rather than on click, so they repeat on every
    // recomposition while the flag stays true, and so do the view model calls they make.
    if (showMissingFieldsError) {
        // The reason is only checked for emptiness, and no view model state is changed for it.
        val errorRequiredReason = if (returnReason.isEmpty()) {
            stringResource(2131825394) + "\n"
        } else {
            ""
        }
        // Only an empty name fails this check, so a name made of spaces passes and clears the
        // flag.
        val errorRequiredFullName = if (fullName.isEmpty()) {
            fullNameErrorState.value = true
            viewModel.onFullNameMissing(fullName)
            stringResource(2131825395) + "\n"
        } else {
            fullNameErrorState.value = false
            ""
        }

        // A non-null result is the string resource of the phone validation error
        val phoneErrorRes = InputValidator.validatePhone(phone, viewModel.countryCode == "US")
        // Any phone error sets the flag and reports the value to the view model; a valid phone
        // resets the flag on the next pass.
        val errorPhone = phoneErrorRes?.let {
            phoneErrorState.value = true
            viewModel.onPhoneInvalid(phone)
            stringResource(it) + "\n"
        } ?: run {
            phoneErrorState.value = false
            ""
        }

        // Email is optional: an empty email is never validated, and a failing one adds its message
        // last, with no trailing newline.
        val emailErrorRes = if (email.isNotEmpty()) InputValidator.validateEmail(email) else null
        val errorEmail = emailErrorRes?.let {
            stringResource(it)
        }

        // The joined text goes to SubmitButton, which shows it in an error summary card.
        SubmitButton(
            viewModel = viewModel,
            errorMessage = errorRequiredReason + errorRequiredFullName + errorPhone + (errorEmail ?: ""),
        )
    }
}

/**
 * Shows underlined, centered text that acts as a link. Its click launches a coroutine that sets
 * returnToSenderResponse to false before it navigates to DeliveryOptionsActivity, passing the
 * country and the stored tracking number, which is the same as the header link in
 * ReturnToSenderSection.
 */
@Composable
internal fun ReturnToSenderFooter(
    navController: NavController,
    userDataPreference: UserDataPreference,
    countryCode: String,
) {
    // The accessibility description is the label passed through joinWithUnderscore, not the raw
    // label text.
    val clear = AutomationStrings.joinWithUnderscore(stringResource(2131821261))
    val coroutine = rememberCoroutineScope()
    Text(
        text = stringResource(2131821261),
        modifier = k_2.c(Modifier)
            .padding(top = dimensionResource(2131165379))
            .clickable {
                coroutine.launch {
                    userDataPreference.returnToSenderResponse = false
                    TrackManager.navigate(
                        navController,
                        Routes.DeliveryOptionsActivity,
                        allOptionBundle(
                            country = countryCode,
                            trackingNumber = userDataPreference.trackingNumber,
                        ),
                    )
                }
            }
            .semantics {
                contentDescription = clear
            }
            .automationTag(2131826242, stringResource(2131821264)),
        style = MaterialTheme.typography.titleMedium.copy(
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        ),
    )
}

/**
 * Hosts the whole screen. It reads view model state, wires analytics, focus events and the back
 * button, then lays out the header, status, address, options and contact fields in a scrolling
 * column, with the form and footer at the bottom.
 */
@Composable
internal fun ChangeDeliveryContent(
    navController: NavHostController,
    viewModel: ReturnToSenderViewModel,
    content: List<Options>,
) {
    val focusEvents = viewModel.focusEvents
    val lifeCycle = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // collectAsState lets each field recompose as its input flow changes. Each field also has its
    // own remembered FocusRequester, which survives recomposition and is the target the
    // focus-event collector calls.
    val companyName = viewModel.companyNameInput.collectAsState()
    val companyNameFocusRequester = remember { FocusRequester() }
    val fullName = viewModel.fullNameInput.collectAsState()
    val fullNameFocusRequester = remember { FocusRequester() }
    val phone = viewModel.phoneInput.collectAsState()
    val phoneFocusRequester = remember { FocusRequester() }
    val extension = viewModel.extensionInput.collectAsState()
    val extensionFocusRequester = remember { FocusRequester() }
    val email = viewModel.emailInput.collectAsState()
    val emailFocusRequester = remember { FocusRequester() }
    val showErrors = viewModel.showErrors.value
    val returnReason = viewModel.returnReason.value
    val showOptionError = viewModel.showOptionError.value
    val userDataPreference = viewModel.userDataPreference.value
    val coroutine = rememberCoroutineScope()
    // Keyed on the flow and the lifecycle owner, so the wrapped flow is built once rather than on
    // every recomposition. It collects while the screen is at least started.
    val lifecycleFocusEvents = remember(focusEvents, lifeCycle) {
        focusEvents.flowWithLifecycle(lifeCycle.lifecycle, Lifecycle.State.STARTED)
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    // Keyed on Unit, so the page-load event is sent once when the screen enters composition, not
    // on each recomposition; with country code "US" the page name ends in " - US".
    LaunchedEffect(Unit) {
        val pageName = "Change Delivery: Return to sender screen - " + viewModel.countryCode
        Analytics.trackSpecificPageLoad(
            "Change Delivery: Return to sender screen",
            AnalyticsMapper.toAnalyticsDataHolder(
                userDataPreference,
                "ChangeDelivery/Options/ReturnToSender",
                pageName,
                "ChangeDelivery",
                null,
                null,
            ),
        )
    }

    // Moves the focus to the contact field the view model asks for
    LaunchedEffect(Unit) {
        lifecycleFocusEvents.collect { field ->
            when (field) {
                ReturnToSenderField.FULL_NAME -> fullNameFocusRequester.requestFocus()
                ReturnToSenderField.PHONE -> phoneFocusRequester.requestFocus()
                ReturnToSenderField.EXTENSION -> extensionFocusRequester.requestFocus()
                ReturnToSenderField.EMAIL -> emailFocusRequester.requestFocus()
                else -> {
                    // Any other field value drops focus and hides the keyboard. The keyboard
                    // controller is nullable, so hiding is skipped when none is provided.
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            }
        }
    }

    // System back is always intercepted and handed to the view model in a coroutine, using the
    // preference captured at the last composition.
    BackHandler(enabled = true) {
        coroutine.launch {
            viewModel.onBackPressed(userDataPreference)
        }
    }

    AppScaffold(
        topBar = {
            Row(modifier = k_2.c(Modifier)) {
                ReturnToSenderSection(navController, userDataPreference, viewModel.countryCode)
            }
        },
        content = {
            Column(
                modifier = k_2.c(Modifier)
                    .padding(it)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // The shipper type controls three things: which status text is shown, the
                // return-charge label (only when the charge is not blank), and the company-name
                // field.
                val isShipper = viewModel.changeDeliveryType == ChangeDeliveryType.SHIPPER
                StatusMessage(showSuccess = isShipper)
                if (isShipper && viewModel.returnCharge.isNotBlank()) {
                    FormattedLabel(viewModel.returnCharge)
                }
                AddressCardComposables(viewModel, isShipper)
                Divider()
                SectionRenderer(viewModel, content, showOptionError)
                // The label is given showOptionError.value read again, which is true inside this
                // branch.
                if (showOptionError) {
                    OptionErrorLabel(viewModel.showOptionError.value)
                }
                if (isShipper) {
                    AddressTextField(companyName.value, companyNameFocusRequester) {
                        viewModel.onCompanyNameChange(it)
                    }
                }
                Divider()
                Column(
                    modifier = Modifier.padding(
                        start = dimensionResource(2131165318),
                        end = dimensionResource(2131165318),
                    ),
                ) {
                    val countryCode = viewModel.countryCode
                    // Each FieldCallbacks bundles, in order, the current input, its focus
                    // requester, and the change, focus-lost and focus-change handlers for one
                    // field.
                    NameAndAddress(
                        FieldCallbacks(
                            fullName.value,
                            fullNameFocusRequester,
                            { viewModel.onFullNameChange(it) },
                            { viewModel.onFullNameFocusLost() },
                            { viewModel.onFullNameFocusChange(it) },
                        ),
                        FieldCallbacks(
                            phone.value,
                            phoneFocusRequester,
                            { viewModel.onPhoneChange(it) },
                            { viewModel.onPhoneFocusLost() },
                            { viewModel.onPhoneFocusChange(it) },
                        ),
                        FieldCallbacks(
                            extension.value,
                            extensionFocusRequester,
                            { viewModel.onExtensionChange(it) },
                            { viewModel.onExtensionFocusLost() },
                            { viewModel.onExtensionFocusChange(it) },
                        ),
                        FieldCallbacks(
                            email.value,
                            emailFocusRequester,
                            { viewModel.onEmailChange(it) },
                            { viewModel.onEmailFocusLost() },
                            { viewModel.onEmailFocusChange(it) },
                        ),
                        countryCode = countryCode,
                    )
                }
                Column(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(2131165318),
                        vertical = dimensionResource(2131165378),
                    ),
                ) {
                    Box(modifier = Modifier.lanvoTroWhitelist()) {
                        // This inner column is aligned to the bottom center of the box, so the
                        // form button, error card and footer stack centered.
                        Column(
                            modifier = Modifier
                                .lanvoTroWhitelist()
                                .align(Alignment.BottomCenter),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The form gets the plain inputValue strings, not the wrappers,
                            // because its checks only test text.
                            ReturnToSenderForm(
                                viewModel,
                                returnReason,
                                fullName.value.inputValue,
                                phone.value.inputValue,
                                email.value.inputValue,
                                showErrors,
                                navController,
                            )
                            ReturnToSenderFooter(navController, userDataPreference, viewModel.countryCode)
                        }
                    }
                }
            }
        },
    )
}

/**
 * Top-bar header with an icon, a title and a link. Tapping the link clears returnToSenderResponse
 * and navigates back to delivery options, just like the footer. A white divider is added beneath
 * it only in the new button style.
 */
@Composable
internal fun ReturnToSenderSection(
    navController: NavHostController,
    userDataPreference: UserDataPreference,
    countryCode: String,
) {
    val coroutine = rememberCoroutineScope()
    Column {
        val icon = painterResource(2131231331)
        val label = stringResource(2131825391)
        // Font size and line height come from dimension resources in dp and are converted with
        // dpToSp, so the text matches the spacing values.
        val lineHeight = dpToSp(dimensionResource(2131165449))
        val titleStyle = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165980)),
            lineHeight = lineHeight,
        )
        TitleDescriptionButton(
            icon = icon,
            label = label,
            titleStyle = titleStyle,
            title = AutomationStrings.joinWithUnderscore(stringResource(2131825391)),
            description = AutomationStrings.joinWithUnderscore(stringResource(2131821146)),
            linkButtonTitle = stringResource(2131821145),
            linkButtonContentDescription = stringResource(2131825393),
            onClick = {
                coroutine.launch {
                    userDataPreference.returnToSenderResponse = false
                    TrackManager.navigate(
                        navController,
                        Routes.DeliveryOptionsActivity,
                        allOptionBundle(
                            country = countryCode,
                            trackingNumber = userDataPreference.trackingNumber,
                        ),
                    )
                }
            },
        )
        if (ButtonStyleHelper.isNewStyle) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = Colors.white,
            )
        }
    }
}

/**
 * The inner call passes arguments, so it resolves to the Material 3 Divider and not to this
 * parameterless function. The divider color depends on whether the new button style is on.
 */
@Composable
internal fun Divider() {
    Divider(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(2131165318),
                vertical = dimensionResource(2131165390),
            ),
        thickness = dimensionResource(2131166000),
        color = if (ButtonStyleHelper.isNewStyle) Colors.CHANGE_DELIVERY_DIVIDER else Colors.CHANGE_DELIVERY_DIVIDER_OLD_THEME,
    )
}

/**
 * Picks one of two strings: the first when showSuccess is true, which the screen passes for the
 * shipper delivery type. The text color follows the button style.
 */
@Composable
internal fun StatusMessage(showSuccess: Boolean) {
    val text = if (showSuccess) stringResource(2131826283) else stringResource(2131825401)
    val content = AutomationStrings.joinWithUnderscore(text)
    Text(
        text = text,
        modifier =
        Modifier
            .padding(
                start = dimensionResource(2131165390),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165390),
            )
            .semantics {
                contentDescription = content
            }
            .semantics {
            }
            .automationTag(2131826271, stringResource(2131825624)),
        color = if (ButtonStyleHelper.isNewStyle) Colors.CHANGE_DELIVERY_FORM_FIELD_LABEL else Colors.CHANGE_DELIVERY_FORM_FIELD_LABEL_OLD_THEME,
        style =
        MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165450)),
        ),
    )
}

/**
 * A dollar sign is put in front of the text before it fills the resource's format argument, so a
 * charge of "12.50" shows as "$12.50" within that string. The same formatted text is also used for
 * the automation tag.
 */
@Composable
internal fun FormattedLabel(
    text: String,
) {
    val label = stringResource(2131824071, "\$" + text)
    val errorMessage = AutomationStrings.joinWithUnderscore(label)
    Text(
        text = label,
        modifier =
        Modifier
            .padding(
                horizontal = dimensionResource(2131165390),
            )
            .semantics {
                contentDescription = errorMessage
            }
            .semantics {
            }
            .automationTag(2131826271, label),
        color = if (ButtonStyleHelper.isNewStyle) Colors.CHANGE_DELIVERY_FORM_FIELD_LABEL else Colors.CHANGE_DELIVERY_FORM_FIELD_LABEL_OLD_THEME,
        style =
        MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165450)),
        ),
    )
}

/**
 * Despite its name, this composable renders an ErrorSummaryCard holding the joined error text, and
 * tapping the card asks the view model to reset the required fields.
 */
@Composable
internal fun SubmitButton(
    viewModel: ReturnToSenderViewModel,
    errorMessage: String,
) {
    ErrorSummaryCard(
        stringResource(2131824079),
        errorMessage,
        "",
        "",
        "",
        onClick = {
            viewModel.resetRequiredField()
        },
    )
}

/**
 * A company-name input built from a positional TextFieldConfig. Two of its lambdas call onDone,
 * one with the field's text and one with an empty string, so the caller's handler receives either
 * the new value or "". The keyboard capitalizes words and offers Next.
 */
@Composable
fun AddressTextField(data: InputWrapper, focusRequester: FocusRequester, onDone: (String) -> Unit) {
    val label = AutomationStrings.joinWithUnderscore(stringResource(2131821759))
    // The modifier with horizontal padding is wrapped once, and then focus tagging, full width and
    // top padding are added to it for the field.
    val modifier = k_2.b(
        Modifier.padding(horizontal = dimensionResource(2131165318)),
    )
    val fieldModifier = modifier
        .focusAutomationTag(2131826272, stringResource(2131826100), focusRequester)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165318))
    val keyboardOption = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
    )
    val fieldAutomationId = automationId(2131826252, stringResource(2131821759))

    InputTextField(
        TextFieldConfig(
            fieldModifier,
            null,
            data,
            2131826100,
            keyboardOption,
            null,
            { onDone(it) },
            {},
            { onDone("") },
            null,
            50,
            {},
            label,
            null,
            null,
            null,
            fieldAutomationId,
            null,
            null,
            null,
            0f,
            0,
        ),
    )
}
