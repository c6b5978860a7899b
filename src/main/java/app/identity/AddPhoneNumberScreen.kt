/*
 * Builds the add-phone-number step of identity verification as Compose UI driven by a
 * PhoneNumberViewModel. AddPhoneScreen reads the enrollment token, enrollment number and delivery
 * method from the navigation route, and reads the country code and phone prefix from preferences.
 * It lays out the message text, the phone field and the action buttons. Continue hands these
 * values to the view model. ScreenContent then reacts to the view model's uiState: it shows a
 * loading dialog, a snackbar for transport errors, a toast or dialog for API errors, or a one-time
 * success effect that shows a snackbar and moves to SMS PIN verification.
 */
package app.identity

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.analytics.trackScreenView
import buttons.ButtonStyle as ButtonType
import app.ui.theme2.AppColors
import app.support.AppConfig
import app.support.ErrorMessageTables
import app.common.PreferenceKeys
import createclaim.ui.StringHelpers
import components.TopBar as AppTopBar
import components.ErrorAlertDialog
import app.ui.LoadingDialog
import app.ui.AppButton as PrimaryButton
import app.ui.AppScaffold as Scaffold
import app.ui.TextField
import app.country.CountryLookup
import app.preferences.collectPreferenceAsState
import phone.enrollment.AddPhoneNumberState
import theme.DarkThemeChecker as ColorComposables
import phoneverify.PhoneNumberViewModel
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import kotlinx.coroutines.flow.collectLatest
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

/**
 * Renders the country-code picker followed by the phone text field, wiring every input event back
 * to the view model. The keyboard is numeric with a Done action, and the field's focus changes are
 * reported to the view model.
 */
@Composable
fun PhoneNumberInput(phoneFocusRequester: FocusRequester,viewModel: PhoneNumberViewModel, phoneNumberInput: InputWrapper, countryCode: State<String>){
    val fieldLabel = StringHelpers.resolveString(stringResource(R.string.phone_number_tf_hint))
    val enterPhoneNumber = StringHelpers.resolveString(stringResource(R.string.enterPhoneNumber_text))
    val context = LocalContext.current
    val iconSize = dimensionResource(R.dimen.dimen_24dp)
    // Remembered per view model so the click lambda keeps the same identity across recompositions,
    // rather than being rebuilt every time this composable recomposes.
    val onCountryClick = remember(viewModel) { { viewModel.onCountryClick() } }
    CountryLookup.CountryCodePicker(
        true,
        iconSize,
        context,
        countryCode = countryCode,
        onClick = onCountryClick
    )
    // Method references are remembered for the same reason; they are only recreated when a
    // different view model instance is passed in.
    val onPhoneNumberEntered = remember(viewModel) { viewModel::onPhoneNumberEntered }

    val onImeAction = remember(viewModel) { viewModel::onPhoneNumberImeActionClick }

    TextField(
        TextFieldConfig(
            modifier = Modifier
                .focusRequester(phoneFocusRequester)
                .padding(start = dimensionResource(R.dimen.dimen_0dp))
                .fillMaxWidth()
                .onFocusChanged { viewModel.onPhoneNumberFocusChanged(it.isFocused) }
                .semantics { contentDescription = fieldLabel }
                .testTag(
                    StringHelpers.appendSuffix(
                        stringResource(R.string.phone_number_field_tag),
                        stringResource(R.string.INPUT_LABEL_SUFFIX)
                    )
                ),
            prePopulateValue = viewModel.inputText.value,
            inputWrapper = phoneNumberInput,
            labelResId = R.string.phone_number_tf_hint,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            onValueChange = onPhoneNumberEntered,
            onTrailingIconClicked = {},
            onClearIconClicked = { viewModel.onClearPhoneNumberClick() },
            trailingIcon = CountryLookup.getLabel(countryCode.value),
            onImeAction = onImeAction,
            contentDescription = enterPhoneNumber,
            clearIconContentDescription = StringHelpers.appendSuffix(
                stringResource(R.string.enterPhoneNumber_description),
                stringResource(R.string.TEXT_FIELD_SUFFIX)
            )
        )
    )
}

/**
 * Shows the line explaining how the code will be delivered. Only the exact string
 * "PIN2PHONE_VOICE" selects the voice wording; any other value, including an unexpected one, falls
 * back to the SMS wording.
 */
@Composable
fun MessageText(msgType:String) {
    Row(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_8dp)),
    ){
        val textString = if (msgType == "PIN2PHONE_VOICE") {
            stringResource(R.string.sent_voice_message_label_1)
        }
        else{
            stringResource(R.string.sent_sms_message_label_1)
        }
        val textDescription = StringHelpers.resolveString(textString)
        Text(
            text=textString,
            modifier = Modifier
                .semantics { contentDescription = textDescription }
                .testTag(
                    StringHelpers.appendSuffix(
                        stringResource(R.string.message_text_tag),
                        stringResource(R.string.ACTION_LABEL_SUFFIX)
                    )
                ),
            style = MaterialTheme.typography.titleMedium,
            color = if (ColorComposables.isDark()) {
                AppColors.MessageTextDark
            } else {
                AppColors.MessageTextLight
            },
        )
    }
}

/**
 * Lays out the Continue button above a Cancel outlined button. Continue only invokes the caller's
 * onClick, while Cancel pops the back stack directly without involving the view model.
 */
@Composable
fun ActionButtons(
    navController: NavController,
    modifier: Modifier,
    onClick:()-> Unit)
{
    val continueDescription = StringHelpers.resolveString(stringResource(R.string.vic_sdui_bottom_nav_action_button_text))
    val cancelDescription = StringHelpers.resolveString(stringResource(R.string.cancel_text))
    // The caller's modifier is used on this column, on the Continue button and on the Cancel label
    // alike, so whatever alignment it carries applies to all three.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrimaryButton(
            text = stringResource(R.string.vic_sdui_bottom_nav_action_button_text),
            modifier = modifier.heightIn(min = dimensionResource(R.dimen.button_height)),
            type = ButtonType.FILLED,
            onClick = { onClick() },
            icon = painterResource(R.drawable.ic_continue),
            contentDescription = continueDescription,
            accessibilityLabel = StringHelpers.appendSuffix(
                stringResource(R.string.continue_button_description),
                stringResource(R.string.BUTTON_LABEL_SUFFIX)
            )
        )

        // A transparent container with a theme-dependent border makes this the secondary action;
        // its label uses the same outline colour as the border.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dimen_2dp))
                .height(dimensionResource(R.dimen.button_height)),
            onClick = { navController.popBackStack() },
            shape = RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius)),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            border = BorderStroke(
                dimensionResource(R.dimen.border_width),
                if (!ColorComposables.isDark()) AppColors.OutlineLight else AppColors.OutlineDark
            )
        ) {
            Text(
                text = stringResource(R.string.cancel_text),
                modifier = modifier
                    .semantics { contentDescription = cancelDescription }
                    .testTag(
                        StringHelpers.appendSuffix(
                            stringResource(R.string.outlined_button_tag),
                            stringResource(R.string.BUTTON_LABEL_SUFFIX)
                        )
                    ),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!ColorComposables.isDark()) AppColors.OutlineLight else AppColors.OutlineDark,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Handles a response that contains API errors. Only the first error in the list is inspected. Code
 * "1082" switches the view model into its error state and routes to ErrorDialog, and every other
 * code shows a toast with a looked-up message.
 */
@Composable
fun HandleErrors(
    state:AddPhoneNumberState,
    context: Context,
    viewModel:PhoneNumberViewModel,
    navController:NavController
) {
    val error = state.enrollmentResponse
        ?.status?.errors
        ?.firstOrNull()
    val title = stringResource(R.string.server_error_errorTitle)
    error?.let { apiError ->
        if (apiError.code == "1082") {
            // This flag is written during composition, so it is set again on every recomposition
            // while that error stays in the state.
            viewModel.isErrorState.value = true
            // The server error title string is passed as the dialog's message, and the API code is
            // passed along so the dismiss handler can act on it.
            ErrorDialog(viewModel,
                title, apiError.code, navController)
        }else{
            val message = ErrorMessageTables.getApiErrorMessage(context, apiError.code)
            // Keyed on the error code so the toast shows once per distinct code, not on each
            // recomposition; a new code restarts the effect and shows a new toast.
            LaunchedEffect(apiError.code) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/**
 * Runs the success path once per entry into composition. It shows the success snackbar with the
 * enrollment token, notifies the view model that the code was sent, then navigates to PIN
 * verification.
 */
@Composable
fun SuccessEffect(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    successMsg: String,
    enrollmentToken:String,
    viewModel: PhoneNumberViewModel,
    methodCode: String?,
    countryCode: String,
    phonePrefix: String
)
{
    // Keyed on Unit, so later recompositions with new arguments do not re-run the snackbar or the
    // navigation while this effect stays in composition.
    LaunchedEffect(Unit) {
        showSnackBar(successMsg, SnackbarDuration.Short,enrollmentToken)
        viewModel.onVerificationCodeSent()
        navController.navigate(
            IdentityVerificationDestination.SMSPinVerificationScreen(
                enrollmentTokenIVUI = enrollmentToken,
                phoneLastFour = viewModel.phoneNumberInput.value.value.takeLast(4),
                mediaTypeCode = methodCode.orEmpty(),
                phoneCountryCode = countryCode,
                phonePrefix = phonePrefix
            )
        )
    }
}

/**
 * Shows the generic error alert, but only while the view model's isValidState is true; otherwise
 * nothing is drawn. Dismissing the alert hands the error code and NavController to the view model,
 * which decides what happens next.
 */
@Composable
fun ErrorDialog(
    viewModel:PhoneNumberViewModel,
    error: String,
    errorCode: String?,
    navController: NavController
) {
    val errorTitle = StringHelpers.resolveString(stringResource(R.string.general_error_text))
    val okText = StringHelpers.resolveString(stringResource(R.string.server_error_errorTitle))
    val contentDescription = StringHelpers.resolveString("")

    if (viewModel.isValidState.value) {
        ErrorAlertDialog(
            title = stringResource(R.string.general_error_text),
            message = error,
            titleDescription = errorTitle,
            buttonDescription = okText,
            messageDescription = contentDescription,
            buttonTag = StringHelpers.appendSuffix(
                stringResource(R.string.what_happened),
                stringResource(R.string.ACTION_LABEL_SUFFIX)
            ),
            messageTag = StringHelpers.appendSuffix(
                stringResource(R.string.no_text),
                stringResource(R.string.ACTION_LABEL_SUFFIX)
            ),
            titleTag = StringHelpers.appendSuffix(
                stringResource(R.string.editorial_modal_content_description_label),
                stringResource(R.string.BUTTON_LABEL_SUFFIX)
            ),
            onDismiss = { viewModel.onErrorDialogPositiveClick(errorCode, navController) }
        )
    }
}

/**
 * Chooses what to show from the current state. Branch order matters: loading wins over everything,
 * and transport-level errors are checked before any enrollment response is looked at.
 */
@Composable
fun ScreenContent(
    state: AddPhoneNumberState,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    enrollmentToken: String,
    viewModel: PhoneNumberViewModel,
    methodCode: String,
    countryCode: State<String>,
    phonePrefix: State<String>
)
{
    when {
        state.loading -> {
            LoadingDialog(onDismiss = {})
        }

        // Either a non-blank message or a non-blank code is enough to enter this branch.
        !state.errorMessage.isNullOrBlank() || !state.errorCode.isNullOrBlank() -> {
            LaunchedEffect(Unit) {
                showSnackBar(
                    ErrorMessageTables.getApiErrorMessage(context, state.errorMessage ?: state.errorCode),
                    SnackbarDuration.Short,
                    ""
                )
            }
        }

        else -> {
            val enrollmentResponse = state.enrollmentResponse
            // Nothing is rendered when there is no response or the response has no status, which
            // is the idle state before Continue is pressed.
            if (enrollmentResponse?.status != null) {
                // A status with at least one error goes to error handling; an empty error list is
                // treated as success.
                if (enrollmentResponse.status.errors.isNotEmpty()) {
                    HandleErrors(state,
                        context,
                        viewModel,
                        navController)
                } else {
                    SuccessEffect(
                        showSnackBar,
                        navController,
                        stringResource(R.string.code_sent_success_message),
                        enrollmentToken,
                        viewModel,
                        methodCode,
                        countryCode.value,
                        phonePrefix.value)
                }
            }
        }
    }
}

/**
 * Top bar with an empty title and a back icon that pops the back stack. In dark theme only, a
 * divider is drawn beneath it to separate the bar from the content.
 */
@Composable
fun TopBar(navController: NavController) {
    Column {
        val backIcon = painterResource(R.drawable.ic_back)
        val backDescription = stringResource(R.string.back_button_description)
        val cancelDescription = StringHelpers.resolveString(stringResource(R.string.cancel_text))
        val backTag = stringResource(R.string.back_button_tag)
        AppTopBar(
            headerContentDescription = cancelDescription,
            title = "",
            navigationIcon = backIcon,
            navigationIconContentDescription = backDescription,
            onNavigationClick = { navController.popBackStack() },
            navigationTestTag = backTag
        )
        if (ColorComposables.isDark()) {
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                dimensionResource(R.dimen.border_width),
                AppColors.DividerDark
            )
        }
    }
}

/**
 * Entry composable for the screen. It reads the route arguments, collects input and preference
 * state, listens for focus events from the view model, and composes the pieces in a scrollable
 * column.
 */
@Composable
fun AddPhoneScreen(
    navController: NavController,
    viewModel: PhoneNumberViewModel,
    entry: NavBackStackEntry,
    showSnackBar: ( String, SnackbarDuration, String) -> Unit
) {
    // Keyed on Unit so the screen view is tracked once per entry into composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        trackScreenView("Verify your Identity Add Phone Number Screen")
    }

    // Decodes the typed route object from the back stack entry; the token, enrollment number and
    // method are all read from it.
    val pathParameters = entry.toRoute<IdentityVerificationDestination.VerifyIdentityAddPhoneScreen>()
    val enrollmentToken = pathParameters.enrollmentTokenIVUI
    val enrollmentNumber = pathParameters.enrollmentNumber
    val eMethod = pathParameters.authenticationMethod
    // Delivery method code sent with the request: voice call or SMS
    val methodCode = if(eMethod == "PIN2PHONE_VOICE") { "01" }else{ "12" }

    val context = LocalContext.current

    // Reading .value here makes the whole screen recompose whenever the view model's uiState
    // changes.
    val state = viewModel.uiState.value

    // System back does the same as the top bar's back icon and the Cancel button.
    BackHandler { navController.popBackStack() }

    val phoneNumberInput = viewModel.phoneNumberInput.collectAsState()

    val phoneFocusRequester = remember { FocusRequester() }
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The country code and phone prefix come from stored preferences rather than from the route,
    // and are passed as State so children read their latest values.
    val countryCode = collectPreferenceAsState(PreferenceKeys.COUNTRY_CODE)
    val phonePrefix = collectPreferenceAsState(PreferenceKeys.PHONE_PREFIX)

    // Remembered against both the flow and the lifecycle owner, so the flow is wrapped once
    // instead of on every recomposition. Events are collected only while the lifecycle is at least
    // STARTED.
    val focusEvents = remember(viewModel.focusEvents, lifecycleOwner) {
        viewModel.focusEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }

    LaunchedEffect(Unit) {
        // collectLatest cancels an unfinished handler when a newer event arrives. Each event
        // clears focus, hides the keyboard if a controller exists, and releases the phone field's
        // focus requester.
        focusEvents.collectLatest {
            focusManager.clearFocus()
            keyboardController?.hide()
            phoneFocusRequester.freeFocus()
        }
    }

    Scaffold(topBar = {
        TopBar(navController)
    }) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = dimensionResource(R.dimen.dimen_2dp),
                        end = dimensionResource(R.dimen.dimen_2dp),
                        bottom = dimensionResource(R.dimen.dimen_2dp)
                    )
            ) {
                // Placed first in the column so loading, error and success handling run before the
                // input UI on every composition.
                ScreenContent(
                    state,
                    context,
                    showSnackBar,
                    navController,
                    enrollmentToken,
                    viewModel,
                    methodCode,
                    countryCode,
                    phonePrefix)

                Box {
                    MessageText(eMethod)
                }

                Box {
                    Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.content_spacing))) {
                        PhoneNumberInput(phoneFocusRequester, viewModel,phoneNumberInput.value,countryCode)
                    }
                }

                // Takes up the remaining height of the column so the action buttons are pushed
                // toward the bottom.
                Spacer(modifier = Modifier.weight(1f))

                Box(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.content_spacing))) {
                    // Continue sends the route values and the current preference values to the
                    // view model. The response later comes back through uiState and is handled by
                    // ScreenContent.
                    ActionButtons(navController, Modifier.align(Alignment.TopCenter), onClick = {
                        viewModel.onContinueClicked(
                            enrollmentToken,
                            methodCode,
                            enrollmentNumber,
                            countryCode.value,
                            phonePrefix.value
                        )
                    })
                }
            }
        }
    }
}
