/*
 * Drives an email verification screen with six one-character PIN fields, a resend link, a submit
 * button and a sign-up bottom sheet, all fed by EmailVerificationViewModel and
 * SubcategoriesViewModel. VerifyEmailContent reads each view model state on every composition and
 * passes it to the Handle* composables. For each state, those composables show a loading dialog
 * while it is loading, a snackbar or error handler for a non-blank error code, or launch the next
 * step on success. A verify response with responseCode 0 calls loadSubcategories, and
 * HandleVerifyPinStates reads SubcategoriesViewModel's uiState and flags to choose between
 * createEmailEnrollment and opening the sheet. The sheet is composed only while
 * isAppInSubmissionProcess is true, and openBottomSheet and closeBottomSheet keep that flag in
 * step with sheetState.
 */
@file:JvmName("VerifyEmailScreenKt")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.signup3

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import app.emailverification.EmailVerificationViewModel
import app.emailverification.SubcategoriesViewModel
import state.CreateEmailEnrollmentState
import app.emailverification.state.VerifyEmailState
import app.enrollment.state.StartUpState
import app.support.AppConfig
import app.support.ColorHelper
import app.support.Analytics
import app.support.LocaleConfig
import app.support.AppSessionHolder as SessionHolder
import app.support.AnalyticsMapper.buildScreenViewParams as buildAnalyticsData
import app.shipping.label.buildPayloadJson
import app.support.dpToSp
import app.support.NetworkAddressUtils.getLocalIpv4Address
import app.support.openEmailClient
import app.support.setTestTag
import app.support.joinWithUnderscore as tokenize
import app.ui.AppScaffold
import app.ui.AppButton as FilledButton
import app.ui.InputField
import app.ui.LoadingDialog
import components.TopBar as ScreenTitle
import buttons.ButtonStyle
import app.ui.theme2.AppColors
import app.ui2.AddressPrompt
import app.ui2.AddressPrompt as FilledAddressButton
import coil3.compose.b
import coil3.compose.c
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.VerifyEmailResponse
import com.galberio.mobile.android.login.userlogin.repository.ResendEmailVerificationState
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.DeliveryAddress
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.signup.addaddress.data.model.AddressInformation
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.MatchingEntity
import com.galberio.mobile.android.signup.addaddress.data.model.PrimaryName
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpStatus
import com.galberio.mobile.android.startup.datamodel.StartupModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Content of the sign-up bottom sheet. It renders an empty box when
 * LocaleConfig.isEnrollmentDisabled() is true. Otherwise both branches call the same AddressPrompt
 * composable, because FilledAddressButton is only an import alias for it. The branches differ only
 * in that the en_US/es_US branch also reports onSignUpSheetShown to the view model. The address
 * button forwards every argument to onAddAddressClick in a fixed positional order, so callers must
 * pass names, ids and the token in the declared parameter order.
 */
@Composable
fun ShowSignUpActions(
    viewModel: EmailVerificationViewModel,
    sheetState: SheetState,
    navController: NavController,
    scope: CoroutineScope,
    firstName: String,
    lastName: String,
    userId: String,
    phoneNumber: String,
    isProfileCreationEnabled: Boolean,
    authToken: String,
    closeBottomSheet: () -> Job
) {
    // IntrinsicSize.Min makes the box only as tall as the minimum intrinsic height of the prompt
    // inside it, not as tall as the sheet allows.
    Box(modifier = Modifier.c().height(IntrinsicSize.Min)) {
        if (!LocaleConfig.isEnrollmentDisabled()) {
            // The match is exact against the whole locale code: "en_US" takes the first branch,
            // while "en_GB" or "es_MX" fall through to the else branch.
            val isUsOrSpanish = setOf("en_US", "es_US").contains(AppConfig.localeCode)
            if (isUsOrSpanish) {
                // Runs once each time this branch enters composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.onSignUpSheetShown()
                }
                AddressPrompt(
                    name = firstName,
                    onAddressButtonClicked = {
                        viewModel.onAddAddressClick(
                            navController, authToken, firstName, lastName,
                            isProfileCreationEnabled, userId, phoneNumber, scope
                        )
                    },
                    onNotNowClicked = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion fires once the hide job finishes, whether it
                            // completed or was cancelled. InvokeIfVisible then calls
                            // closeBottomSheet only when viewModel.isSubmitting is true and the
                            // sheet is no longer visible, so that closeBottomSheet can clear the
                            // composition flag.
                            InvokeIfVisible(viewModel, sheetState) { closeBottomSheet() }
                        }
                    },
                    showAnimation = true
                )
            } else {
                FilledAddressButton(
                    name = firstName,
                    onAddressButtonClicked = {
                        viewModel.onAddAddressClick(
                            navController, authToken, firstName, lastName,
                            isProfileCreationEnabled, userId, phoneNumber, scope
                        )
                    },
                    onNotNowClicked = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            InvokeIfVisible(viewModel, sheetState) { closeBottomSheet() }
                        }
                    },
                    showAnimation = true
                )
            }
        }
    }
}

/**
 * Reacts to the enrollment-creation state. While loading it shows a blocking dialog. A non-blank
 * error code is handed to handleStartupResponse. A response whose enrollment information has a
 * non-blank enrollmentNumber is passed to onEnrollmentMatched. Any other state renders nothing.
 */
@Composable
fun EmailEnrollmentContent(
    createEmailEnrollmentState: CreateEmailEnrollmentState,
    viewModel: EmailVerificationViewModel,
    sheetState: SheetState,
    firstName: String,
    subcategoriesViewModel: SubcategoriesViewModel,
    closeBottomSheet: () -> Job,
    openBottomSheet: () -> Job
) {
    val context = LocalContext.current
    when {
        // Loading state
        createEmailEnrollmentState.loading -> {
            // The dismiss callback is a no-op, so anything LoadingDialog reports through it is
            // ignored. The dialog disappears only when the loading flag turns false and this
            // branch leaves composition.
            LoadingDialog(setShowDialog = {})
        }

        // Error response
        !createEmailEnrollmentState.errorCode.isNullOrBlank() -> {
            // The effect is keyed on Unit, so it runs once when this branch enters composition. A
            // different non-blank error arriving while the branch stays active does not call
            // handleStartupResponse again.
            LaunchedEffect(Unit) {
                viewModel.handleStartupResponse(context)
            }
        }

        else -> {
            val enrollmentMatchResponse: EnrollmentMatchEntityResponse? =
                createEmailEnrollmentState.enrollmentMatchResponse
            if (enrollmentMatchResponse != null) {
                val enrollmentInformation: EnrollmentInformation? = enrollmentMatchResponse.enrollmentInformation
                // Enrollment matched
                if (!enrollmentInformation?.enrollmentNumber.isNullOrBlank()) {
                    LaunchedEffect(Unit) {
                        viewModel.onEnrollmentMatched(createEmailEnrollmentState)
                    }
                }
            }
        }
    }
}

/**
 * Shows a fixed title above the caller's text. mergeDescendants makes accessibility services treat
 * both texts as a single node. Each Text replaces its spoken content with the tokenize result
 * instead of the visible string.
 */
@Composable
fun VerificationInstructions(text: String) {
    Column(
        modifier = Modifier.b()
            .semantics(mergeDescendants = true) {}
            .padding(top = dimensionResource(id = 2131165390))
    ) {
        // The descriptions are resolved here because stringResource is a composable call and
        // cannot run inside the non-composable semantics lambda below.
        val titleDescription = tokenize(stringResource(id = 2131822714))
        val textDescription = tokenize(text)
        Text(
            text = stringResource(id = 2131822714),
            modifier = Modifier
                .semantics { contentDescription = titleDescription }
                .setTestTag(stringResource(id = 2131826254), stringResource(id = 2131822715)),
            style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.headingText)
        )
        // The line height comes from a dp dimension converted with dpToSp, so it follows the same
        // dimension resource used for the column's top padding.
        Text(
            text = text,
            modifier = Modifier.lanvoTroMask()
                .padding(top = dimensionResource(id = 2131165394))
                .semantics { contentDescription = textDescription }
                .setTestTag(stringResource(id = 2131826271), stringResource(id = 2131822722)),
            style = MaterialTheme.typography.titleMedium.copy(
                lineHeight = dpToSp(dimensionResource(id = 2131165390))
            )
        )
    }
}

/**
 * Error icon tinted with AppColors.errorColor. InvalidPinMessage places it only beside the
 * invalid-PIN text, with end padding separating it from the message.
 */
@Composable
fun ConfirmationBanner() {
    Icon(
        painter = painterResource(id = 2131231415),
        contentDescription = "",
        modifier = Modifier
            .padding(end = dimensionResource(id = 2131165394))
            .setTestTag(stringResource(id = 2131826252), stringResource(id = 2131821857)),
        tint = AppColors.errorColor
    )
}

/**
 * Reacts to the startup request state. It shows a dialog while loading and a short error snackbar
 * for a non-blank error code. When a startup model arrives with no errorResponse, it notifies the
 * view model and then navigates. The navigation route is the enrollmentNumber string as given;
 * VerifyEmailContent passes its startupGuid here.
 */
@Composable
fun HandleStartUpState(
    startUpState: StartUpState,
    showSnackBar: (errorMessage: String, duration: SnackbarDuration, snackBarType: String) -> Unit,
    navController: NavController,
    context: Context,
    isHorizontal: Boolean,
    enrollmentNumber: String,
    viewModel: EmailVerificationViewModel
) {
    when {
        // Loading state
        startUpState.loading -> {
            LoadingDialog(setShowDialog = {})
        }

        // Error response
        !startUpState.errorCode.isNullOrBlank() -> {
            LaunchedEffect(Unit) {
                // The branch guard has already checked that errorCode is non-blank, which is what
                // the !! relies on.
                showSnackBar(startUpState.errorCode!!, SnackbarDuration.Short, "error")
            }
        }

        else -> {
            val startupModel: StartupModel? = startUpState.startupModel
            // Success requires both a model and a null errorResponse. A null model that is neither
            // loading nor in error renders nothing and starts no effect.
            if (startupModel != null && startupModel.errorResponse == null) {
                LaunchedEffect(Unit) {
                    // onStartupSuccess runs before navigate, so the view model sees the startup
                    // state while this screen is still the current destination.
                    viewModel.onStartupSuccess(isHorizontal, startUpState)
                    navController.navigate("$enrollmentNumber")
                }
            }
        }
    }
}

/**
 * First of six PIN fields. Each field has a fixed square size, a numeric keyboard, its own focus
 * requester and a focus callback that reports its index (1 here) to the view model. On each change
 * it stores the value and recomputes hasPinInput, then moves focus to the next field if the value
 * is non-empty or keeps focus here if it was cleared.
 */
@Composable
fun PinInputOne(
    pin1: InputWrapper,
    viewModel: EmailVerificationViewModel,
    pin1FocusRequester: FocusRequester,
    pin2FocusRequester: FocusRequester,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope
) {
    val pinDescription = tokenize(stringResource(id = 2131824863))
    // The change handler passes viewModel.pin1Input.value rather than the pin1 parameter to
    // UpdatePinFilledState, because pin1 is the snapshot from before this change. For example,
    // typing "7" into an empty field would otherwise still count as empty.
    InputField(
        modifier = Modifier
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .widthIn(min = dimensionResource(id = 2131165957))
            .focusRequester(pin1FocusRequester)
            .onFocusChanged { viewModel.onPinFocusChanged(1, it.isFocused) }
            .semantics { contentDescription = pinDescription }
            .setTestTag(stringResource(id = 2131826272), stringResource(id = 2131824864)),
        inputWrapper = pin1,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        visualTransformation = null,
        onValueChange = { value ->
            viewModel.onPin1Change(value)
            UpdatePinFilledState(viewModel, viewModel.pin1Input.value, pin2, pin3, pin4, pin5, pin6)
            if (value.isNotEmpty()) {
                // Moving focus forward after a digit lets the user type the whole code without
                // tapping each box; the request is made from a launched coroutine.
                coroutineScope.launch { pin2FocusRequester.requestFocus() }
            } else {
                // Clearing the field keeps focus on it rather than moving back to the previous
                // field.
                pin1FocusRequester.requestFocus()
            }
        },
        onImeKeyAction = viewModel::onPin1ImeActionClick
    )
}

/**
 * Second PIN field. It follows the same pattern as PinInputOne with index 2: the fresh pin2Input
 * value replaces the stale pin2 snapshot in the filled-state check, and a non-empty value moves
 * focus to the third field.
 */
@Composable
fun PinInputTwo(
    pin2: InputWrapper,
    viewModel: EmailVerificationViewModel,
    pin2FocusRequester: FocusRequester,
    pin3FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope
) {
    val pinDescription = tokenize(stringResource(id = 2131824866))
    InputField(
        modifier = Modifier
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .widthIn(min = dimensionResource(id = 2131165957))
            .focusRequester(pin2FocusRequester)
            .onFocusChanged { viewModel.onPinFocusChanged(2, it.isFocused) }
            .semantics { contentDescription = pinDescription }
            .setTestTag(stringResource(id = 2131826272), stringResource(id = 2131824867)),
        inputWrapper = pin2,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        visualTransformation = null,
        onValueChange = { value ->
            viewModel.onPin2Change(value)
            UpdatePinFilledState(viewModel, pin1, viewModel.pin2Input.value, pin3, pin4, pin5, pin6)
            if (value.isNotEmpty()) {
                coroutineScope.launch { pin3FocusRequester.requestFocus() }
            } else {
                pin2FocusRequester.requestFocus()
            }
        },
        onImeKeyAction = viewModel::onPin2ImeActionClick
    )
}

/**
 * Third PIN field. It follows the same pattern with index 3; the fresh pin3Input value is used in
 * the filled-state check, and a non-empty value moves focus to the fourth field.
 */
@Composable
fun PinInputThree(
    pin3: InputWrapper,
    viewModel: EmailVerificationViewModel,
    pin3FocusRequester: FocusRequester,
    pin4FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope
) {
    val pinDescription = tokenize(stringResource(id = 2131824869))
    InputField(
        modifier = Modifier
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .widthIn(min = dimensionResource(id = 2131165957))
            .focusRequester(pin3FocusRequester)
            .onFocusChanged { viewModel.onPinFocusChanged(3, it.isFocused) }
            .semantics { contentDescription = pinDescription }
            .setTestTag(stringResource(id = 2131826272), stringResource(id = 2131824870)),
        inputWrapper = pin3,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        visualTransformation = null,
        onValueChange = { value ->
            viewModel.onPin3Change(value)
            UpdatePinFilledState(viewModel, pin1, pin2, viewModel.pin3Input.value, pin4, pin5, pin6)
            if (value.isNotEmpty()) {
                coroutineScope.launch { pin4FocusRequester.requestFocus() }
            } else {
                pin3FocusRequester.requestFocus()
            }
        },
        onImeKeyAction = viewModel::onPin3ImeActionClick
    )
}

/**
 * Fourth PIN field. It follows the same pattern with index 4; the fresh pin4Input value is used in
 * the filled-state check, and a non-empty value moves focus to the fifth field.
 */
@Composable
fun PinInputFour(
    pin4: InputWrapper,
    viewModel: EmailVerificationViewModel,
    pin4FocusRequester: FocusRequester,
    pin5FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope
) {
    val pinDescription = tokenize(stringResource(id = 2131824872))
    InputField(
        modifier = Modifier
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .widthIn(min = dimensionResource(id = 2131165957))
            .focusRequester(pin4FocusRequester)
            .onFocusChanged { viewModel.onPinFocusChanged(4, it.isFocused) }
            .semantics { contentDescription = pinDescription }
            .setTestTag(stringResource(id = 2131826272), stringResource(id = 2131824873)),
        inputWrapper = pin4,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        visualTransformation = null,
        onValueChange = { value ->
            viewModel.onPin4Change(value)
            UpdatePinFilledState(viewModel, pin1, pin2, pin3, viewModel.pin4Input.value, pin5, pin6)
            if (value.isNotEmpty()) {
                coroutineScope.launch { pin5FocusRequester.requestFocus() }
            } else {
                pin4FocusRequester.requestFocus()
            }
        },
        onImeKeyAction = viewModel::onPin4ImeActionClick
    )
}

/**
 * Fifth PIN field. It follows the same pattern with index 5; the fresh pin5Input value is used in
 * the filled-state check, and a non-empty value moves focus to the last field.
 */
@Composable
fun PinInputFive(
    pin5: InputWrapper,
    viewModel: EmailVerificationViewModel,
    pin5FocusRequester: FocusRequester,
    pin6FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope
) {
    val pinDescription = tokenize(stringResource(id = 2131824875))
    InputField(
        modifier = Modifier
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .widthIn(min = dimensionResource(id = 2131165957))
            .focusRequester(pin5FocusRequester)
            .onFocusChanged { viewModel.onPinFocusChanged(5, it.isFocused) }
            .semantics { contentDescription = pinDescription }
            .setTestTag(stringResource(id = 2131826272), stringResource(id = 2131824876)),
        inputWrapper = pin5,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        visualTransformation = null,
        onValueChange = { value ->
            viewModel.onPin5Change(value)
            UpdatePinFilledState(viewModel, pin1, pin2, pin3, pin4, viewModel.pin5Input.value, pin6)
            if (value.isNotEmpty()) {
                coroutineScope.launch { pin6FocusRequester.requestFocus() }
            } else {
                pin5FocusRequester.requestFocus()
            }
        },
        onImeKeyAction = viewModel::onPin5ImeActionClick
    )
}

/**
 * Last PIN field. Its IME action is Done instead of Next, and its key action goes to
 * onPin6ImeActionClick. Its change handler only stores the value and, when the value becomes
 * empty, requests focus on this same field; it does not call UpdatePinFilledState.
 */
@Composable
fun PinInputSix(
    pin6: InputWrapper,
    viewModel: EmailVerificationViewModel,
    pin6FocusRequester: FocusRequester,
    coroutineScope: CoroutineScope
) {
    val pinDescription = tokenize(stringResource(id = 2131824878))
    InputField(
        modifier = Modifier
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .widthIn(min = dimensionResource(id = 2131165957))
            .focusRequester(pin6FocusRequester)
            .onFocusChanged { viewModel.onPinFocusChanged(6, it.isFocused) }
            .semantics { contentDescription = pinDescription }
            .setTestTag(stringResource(id = 2131826272), stringResource(id = 2131824879)),
        inputWrapper = pin6,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        visualTransformation = null,
        onValueChange = { value ->
            viewModel.onPin6Change(value)
            if (value.isEmpty()) {
                coroutineScope.launch { pin6FocusRequester.requestFocus() }
            }
        },
        onImeKeyAction = viewModel::onPin6ImeActionClick
    )
}

@Composable
fun InvalidPinMessage(invalidPinError: MutableState<Boolean>, email: String) {
    AnimatedContent(targetState = invalidPinError, label = "") { pinError ->
        val message = if (pinError.value) {
            stringResource(id = 2131823535)
        } else {
            stringResource(id = 2131821856) + " " + email
        }
        Row(
            modifier = Modifier.padding(top = dimensionResource(id = 2131165390)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (pinError.value) {
                ConfirmationBanner()
            }
            val isError = pinError.value
            val isDark = ColorHelper.isDark()
            Text(
                text = message,
                modifier = Modifier.b()
                    .setTestTag(stringResource(id = 2131826271), stringResource(id = 2131821857)),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isError) AppColors.errorColor else if (isDark) AppColors.darkModeText else AppColors.primaryText
                )
            )
        }
    }
}

/**
 * Lays out the six PIN fields in one row spread with SpaceBetween. Each field gets its own value,
 * the other five values for the filled-state check, and the focus requester of the next field,
 * which chains focus 1→2→3→4→5→6.
 */
@Composable
fun PinInputRow(
    viewModel: EmailVerificationViewModel,
    pin1FocusRequester: FocusRequester,
    pin2FocusRequester: FocusRequester,
    pin3FocusRequester: FocusRequester,
    pin4FocusRequester: FocusRequester,
    pin5FocusRequester: FocusRequester,
    pin6FocusRequester: FocusRequester,
    coroutineScope: CoroutineScope
) {

    // collectAsState subscribes to each PIN flow, so a change to any single digit recomposes the
    // whole row and every field sees current values.
    val pin1 by viewModel.pin1Input.collectAsState()
    val pin2 by viewModel.pin2Input.collectAsState()
    val pin3 by viewModel.pin3Input.collectAsState()
    val pin4 by viewModel.pin4Input.collectAsState()
    val pin5 by viewModel.pin5Input.collectAsState()
    val pin6 by viewModel.pin6Input.collectAsState()

    Row(
        modifier = Modifier.b()
            .fillMaxWidth()
            .padding(top = dimensionResource(id = 2131165390)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        PinInputOne(
            pin1,
            viewModel,
            pin1FocusRequester,
            pin2FocusRequester,
            pin2,
            pin3,
            pin4,
            pin5,
            pin6,
            coroutineScope
        )

        PinInputTwo(
            pin2,
            viewModel,
            pin2FocusRequester,
            pin3FocusRequester,
            pin1,
            pin3,
            pin4,
            pin5,
            pin6,
            coroutineScope
        )

        PinInputThree(
            pin3,
            viewModel,
            pin3FocusRequester,
            pin4FocusRequester,
            pin1,
            pin2,
            pin4,
            pin5,
            pin6,
            coroutineScope
        )
        PinInputFour(
            pin4,
            viewModel,
            pin4FocusRequester,
            pin5FocusRequester,
            pin1,
            pin2,
            pin3,
            pin5,
            pin6,
            coroutineScope
        )
        PinInputFive(
            pin5,
            viewModel,
            pin5FocusRequester,
            pin6FocusRequester,
            pin1,
            pin2,
            pin3,
            pin4,
            pin6,
            coroutineScope
        )

        PinInputSix(
            pin6,
            viewModel,
            pin6FocusRequester,
            coroutineScope
        )
    }
}

/**
 * Help text with top padding, a tokenized content description and a test tag; it takes no
 * arguments.
 */
@Composable
fun HelpLinkButton(
) {
    val helpLinkText = tokenize(stringResource(id = 2131824881))
    Text(
        text = stringResource(id = 2131824881),
        modifier = Modifier
            .padding(top = dimensionResource(id = 2131165436))
            .semantics { contentDescription = helpLinkText }
            .setTestTag(stringResource(id = 2131826254), stringResource(id = 2131822722))
    )
}

/**
 * Top bar of the verify email screen, with a divider below it in dark theme.
 */
@Composable
fun VerifyEmailScreen(navController: NavController) {
    Column {
        val screenTitle = tokenize(stringResource(id = 2131824240))
        // Back navigation from the title bar goes through ClearHomeRefreshFlags, which writes two
        // saved-state flags before popping this destination.
        ScreenTitle(
            title = screenTitle,
            subtitle = tokenize(stringResource(id = 2131822845)),
            icon = painterResource(id = 2131231331),
            iconDescription = stringResource(id = 2131822842),
            onBackClick = { ClearHomeRefreshFlags(navController) },
            backDescription = stringResource(id = 2131824241),
            navigationLabel = stringResource(id = 2131822844),
        )

        if (ColorHelper.isDark()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(id = 2131166000),
                color = AppColors.dividerColor
            )
        }
    }
}

/**
 * Resend link plus its request-state handling. A tap launches resendVerificationEmail in the
 * caller's scope. While the request runs, a blocking dialog is shown, and a non-blank error code
 * produces an error snackbar. In the remaining state, a set hasResendError flag produces a success
 * snackbar.
 */
@Composable
fun ResendEmailSection(
    modifier: Modifier,
    viewModel: EmailVerificationViewModel,
    coroutineScope: CoroutineScope,
    resendState: ResendEmailVerificationState,
    showSnackBar: (
        errorMessage: String,
        duration: SnackbarDuration,
        snackBarType: String
    ) -> Unit,
    context: Context,
    userId: String,
    requestId: String
) {
    // Both strings come from the same resource: one is tokenized for the content description and
    // the other is shown as the visible underlined text.
    val resendEmailText = tokenize(stringResource(id = 2131825363))
    val resendLinkText = stringResource(id = 2131825363)
    val textColor = if (ColorHelper.isDark()) {
        AppColors.darkModeText
    } else {
        AppColors.linkText
    }
    Text(
        text = resendLinkText,
        modifier = modifier
            .padding(top = dimensionResource(id = 2131165390))
            .clickable {
                // Each tap launches a new coroutine; nothing here stops repeated taps from
                // starting overlapping resend calls.
                coroutineScope.launch {
                    viewModel.resendVerificationEmail(userId, requestId)
                }
            }
            .semantics { contentDescription = resendEmailText }
            .setTestTag(stringResource(id = 2131826254), stringResource(id = 2131825364)),
        color = textColor,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
            lineHeight = dpToSp(dimensionResource(id = 2131165453))
        ),
    )

    when {
        resendState.loading -> LoadingDialog(setShowDialog = {})
        !resendState.errorCode.isNullOrBlank() -> {
            LaunchedEffect(Unit) {
                // The branch guard already ensures errorCode is non-blank, so orEmpty only
                // satisfies the nullable type here.
                showSnackBar(resendState.errorCode.orEmpty(), SnackbarDuration.Short, "error")
            }
        }
        else -> {
            // The snackbar text is resolved during composition because stringResource cannot be
            // called inside the LaunchedEffect coroutine.
            val verificationMessage = stringResource(id = 2131825366)
            if (viewModel.hasResendError.value) {
                // Clearing the flag during composition means the next recomposition skips this
                // branch, so the success snackbar is requested once per flag set rather than on
                // every recomposition.
                viewModel.hasResendError.value = false
                LaunchedEffect(Unit) {
                    showSnackBar(verificationMessage, SnackbarDuration.Short, "success")
                }
            }
        }
    }
}

/**
 * Composable function that represents the content of a screen for verifying an email address.
 *
 * This function displays a screen with a title, input fields for the verification code,
 * and a SUBMIT button. It also handles various states such as error handling, loading,
 * and success. The user can input the verification code and resend the email if needed.
 *
 * @param viewModel The ViewModel for managing the state of the email verification process.
 */
@Composable
fun VerifyEmailContent(
    viewModel: EmailVerificationViewModel,
    navController: NavController,
    subcategoriesViewModel: SubcategoriesViewModel,
    showSnackBar: (
        errorMessage: String,
        duration: SnackbarDuration,
        snackBarType: String
    ) -> Unit,
    userId: String,
    authToken: String,
    enrollmentNumber: String,
    enrollDate: String,
    emailId: String,
    startupGuid: String
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    // Focus manager and keyboard controller are captured here so the screen-event collector can
    // clear focus and hide the keyboard without composable access.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Vertical position of the resend section on screen
    val resendSectionOffset = remember { mutableFloatStateOf(0f) }
    val configuration = LocalConfiguration.current

    // These states are read once per composition and passed down, so each Handle* composable works
    // on the snapshot taken in this pass.
    val verifyPinAPIState = viewModel.verifyEmailState.value
    val createEmailEnrollmentState = viewModel.enrollmentMatchState.value
    val startUpState = viewModel.startupState.value
    val invalidPinError = viewModel.isPinError
    // Resolved here because the submit onClick lambda is not composable and cannot call
    // stringResource itself.
    val submitErrorText = stringResource(id = 2131823556)
    val resendState = viewModel.resendState.value

    // True when an enrollment date was provided; it is passed to HandleStartUpState as its
    // isHorizontal argument.
    val dataAvailable = enrollDate.isNotEmpty()
    // Controls whether the sign-up bottom sheet is shown
    val isAppInSubmissionProcess = remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet go straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The flag is set before show() so that the ModalBottomSheet is in composition by the time its
    // state animates open; the returned Job is the show animation.
    val openBottomSheet: () -> Job = {
        isAppInSubmissionProcess.value = true
        sheetScope.launch { sheetState.show() }
    }
    // The flag is cleared only if the sheet actually ended hidden. If the hide job is cancelled,
    // for example by a new show, the sheet stays composed.
    val closeBottomSheet: () -> Job = {
        sheetScope.launch { sheetState.hide() }.apply {
            invokeOnCompletion {
                if (!sheetState.isVisible) isAppInSubmissionProcess.value = false
            }
        }
    }
    // Back closes the sheet when it is visible; otherwise it behaves like the top bar's back
    // action, which writes the saved-state flags and pops.
    BackHandler {
        if (sheetState.isVisible) closeBottomSheet() else ClearHomeRefreshFlags(navController)
    }

    // Runs once on first composition: when shouldOpenEmailApp is set, it opens the mail client and
    // then sets openEmailApp to false.
    LaunchedEffect(Unit) {
        if (viewModel.shouldOpenEmailApp.value) {
            openEmailClient(context)
            viewModel.openEmailApp.value = false
        }
    }

    // Logs the screen view once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        Analytics.logEvent(
            "Profile Creation w/Email: Enter Verification Code",
            buildAnalyticsData(
                viewModel.userDataPreference.value,
                "UserProfile/ProfileCreation/VerifyEmailScreen",
                "Profile Creation w/Email: Enter Verification Code",
                "UserProfile",
                null,
                null
            )
        )
    }

    // remember keyed on the flow and the lifecycle owner rebuilds the lifecycle-aware wrapper only
    // when either changes. flowWithLifecycle collects upstream only while the lifecycle is at
    // least STARTED.
    val events: Flow<ScreenEvent> = remember(viewModel.screenEvents, lifecycleOwner) {
        viewModel.screenEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }

    // While the sheet is in any state other than Hidden, this effect stays in composition. When
    // currentValue becomes Hidden, or the screen leaves composition, onDispose calls
    // onBottomSheetDismissed.
    if (sheetState.currentValue != SheetValue.Hidden) {
        DisposableEffect(Unit) {
            onDispose { viewModel.onBottomSheetDismissed() }
        }
    }

    AppScaffold(
        topBar = { VerifyEmailScreen(navController) }
    ) { paddingValues ->
        val pin1FocusRequester = remember { FocusRequester() }
        // The six requesters, including pin1's above, are remembered so the same instances survive
        // recomposition; the focus chain between fields depends on that.
        val pin2FocusRequester = remember { FocusRequester() }
        val pin3FocusRequester = remember { FocusRequester() }
        val pin4FocusRequester = remember { FocusRequester() }
        val pin5FocusRequester = remember { FocusRequester() }
        val pin6FocusRequester = remember { FocusRequester() }

        Box(modifier = Modifier.c().padding(paddingValues)) {
            Column(
                modifier = Modifier.lanvoTroWhitelist()
                    .padding(horizontal = dimensionResource(id = 2131165318))
                    .verticalScroll(scrollState)
            ) {
                // collect suspends for as long as this composition lives; every screen event
                // clears focus and hides the soft keyboard.
                LaunchedEffect(Unit) {
                    events.collect {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }
                }
                LaunchedEffect(Unit) {
                    // Asks for the soft keyboard once when the content first appears, so the user
                    // can start typing the code straight away.
                    keyboardController?.show()
                }

                // The state handlers come before the visible content and draw nothing except
                // loading dialogs; each one reacts to its own request state. enrollmentNumber is
                // passed here as the email parameter.
                HandleVerifyPinResponse(
                    subcategoriesViewModel,
                    enrollmentNumber,
                    verifyPinAPIState,
                    showSnackBar,
                    context,
                    viewModel.userId,
                    authToken
                )
                // Decides between auto-enrollment and the sign-up sheet once subcategory loading
                // has produced its state.
                HandleVerifyPinStates(
                    enrollmentNumber,
                    viewModel,
                    subcategoriesViewModel,
                    sheetState,
                    userId,
                    context,
                    showSnackBar,
                    openBottomSheet
                )
                EmailEnrollmentContent(
                    createEmailEnrollmentState,
                    viewModel,
                    sheetState,
                    enrollmentNumber,
                    subcategoriesViewModel,
                    closeBottomSheet,
                    openBottomSheet
                )
                // dataAvailable is passed as isHorizontal, and startupGuid as enrollmentNumber,
                // which becomes the navigation route on startup success.
                HandleStartUpState(
                    startUpState,
                    showSnackBar,
                    navController,
                    context,
                    dataAvailable,
                    startupGuid,
                    viewModel
                )
                HelpLinkButton()
                VerificationInstructions(viewModel.email)
                PinInputRow(
                    viewModel = viewModel,
                    pin1FocusRequester = pin1FocusRequester,
                    pin2FocusRequester = pin2FocusRequester,
                    pin3FocusRequester = pin3FocusRequester,
                    pin4FocusRequester = pin4FocusRequester,
                    pin5FocusRequester = pin5FocusRequester,
                    pin6FocusRequester = pin6FocusRequester,
                    coroutineScope = coroutineScope
                )
                InvalidPinMessage(invalidPinError, viewModel.email)
                ResendEmailSection(
                    modifier = Modifier.onGloballyPositioned {
                        // Records the resend section's vertical position in root coordinates. The
                        // landscape scroll effect below uses this value as its target.
                        resendSectionOffset.floatValue = it.positionInRoot().y
                    },
                    viewModel = viewModel,
                    coroutineScope = coroutineScope,
                    resendState = resendState,
                    showSnackBar = showSnackBar,
                    context = context,
                    userId = viewModel.userId,
                    requestId = viewModel.requestId
                )
                // Submit hands the enrollment number, token, snackbar callback and pre-resolved
                // error text to the view model, which performs the verification.
                SubmitButton(onClick = {
                    viewModel.onSubmitClick(enrollmentNumber, authToken, showSnackBar, submitErrorText)
                })
            }
        }

        // The sheet is composed only while the flag is set. onDismissRequest is a no-op, so the
        // sheet closes through closeBottomSheet or the prompt's not-now path.
        if (isAppInSubmissionProcess.value) {
            ModalBottomSheet(
                onDismissRequest = {},
                sheetState = sheetState,
                scrimColor = Color.Black.copy(alpha = 0.32f)
            ) {
                // Arguments are positional. In order: enrollmentNumber fills firstName, userId
                // fills lastName, enrollDate fills userId, emailId fills phoneNumber,
                // enrollDate.isNotEmpty() fills isProfileCreationEnabled, and startupGuid fills
                // authToken.
                ShowSignUpActions(
                    viewModel,
                    sheetState,
                    navController,
                    sheetScope,
                    enrollmentNumber,
                    userId,
                    enrollDate,
                    emailId,
                    enrollDate.isNotEmpty(),
                    startupGuid,
                    closeBottomSheet
                )
            }
        }

        // Runs once. In landscape it first scrolls to the recorded resend offset, truncated to
        // whole pixels, and only then focuses the first PIN field.
        LaunchedEffect(Unit) {
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                scrollState.animateScrollTo(resendSectionOffset.floatValue.toInt())
            }
            pin1FocusRequester.requestFocus()
        }
    }
}

/**
 * Turns the subcategory load into the next enrollment step. Loading shows a dialog. An error is
 * shown only if enrollment was requested. Otherwise, until viewModel.enrollmentHandled is set,
 * either auto-enrollment creates an email enrollment or a requested enrollment opens the sign-up
 * sheet.
 */
@Composable
fun HandleVerifyPinStates(
    enrollmentNumber: String,
    viewModel: EmailVerificationViewModel,
    subcategoriesViewModel: SubcategoriesViewModel,
    sheetState: SheetState,
    userId: String,
    context: Context,
    showSnackBar: (errorMessage: String, duration: SnackbarDuration, snackBarType: String) -> Unit,
    openBottomSheet: () -> Job
) {
    val enrollmentRequested = subcategoriesViewModel.isEnrollmentRequested
    val uiState = subcategoriesViewModel.uiState.value

    if (uiState.loading) {
        LoadingDialog(setShowDialog = {})
    }

    // isNullOrEmpty differs from the isNullOrBlank used elsewhere: an error code of " " counts as
    // an error here.
    if (!uiState.errorCode.isNullOrEmpty() && enrollmentRequested.value) {
        LaunchedEffect(Unit) {
            showSnackBar(uiState.errorCode.orEmpty(), SnackbarDuration.Short, "error")
        }
    } else {
        if (!viewModel.enrollmentHandled) {
            if (subcategoriesViewModel.isAutoEnrollEnabled.value) {
                val enrollmentState = viewModel.enrollmentMatchState.value
                // Enrollment creation is skipped only when a match response exists and an error
                // code is set. For example, a null response with an error code still starts
                // creation, and so does any response without an error code.
                if (enrollmentState.enrollmentMatchResponse == null || enrollmentState.errorCode.isNullOrEmpty()) {
                    LaunchedEffect(Unit) {
                        // BuildEnrollmentRequest takes (email, fullName), so userId is used as the
                        // email and enrollmentNumber as the full name.
                        viewModel.createEmailEnrollment(BuildEnrollmentRequest(userId, enrollmentNumber))
                    }
                }
            } else if (enrollmentRequested.value) {
                LaunchedEffect(Unit) {
                    // The visibility check stops a second show() when the sheet is already on
                    // screen.
                    if (!sheetState.isVisible) {
                        openBottomSheet()
                    }
                }
            }
        }
    }
}

@Composable
fun SubmitButton(onClick: () -> Unit) {
    // The label is tokenized for the content description, while the button shows the plain
    // resolved string.
    val submitDescription = tokenize(stringResource(id = 2131826232))
    FilledButton(
        text = stringResource(id = 2131826232),
        modifier = Modifier
            .padding(top = dimensionResource(id = 2131165390))
            .semantics { contentDescription = submitDescription }
            .setTestTag(stringResource(id = 2131826242), stringResource(id = 2131826235)),
        buttonStyle = ButtonStyle.FILLED,
        onClick = onClick,
        icon = painterResource(id = 2131231406)
    )
}

/**
 * Handles the PIN verification response. While the request runs, a dialog is shown. A non-blank
 * error code becomes an error snackbar. A loginStatus with responseCode 0 shows a success snackbar
 * and then starts loading subcategories, which feeds HandleVerifyPinStates.
 */
@Composable
fun HandleVerifyPinResponse(
    subcategoriesViewModel: SubcategoriesViewModel,
    email: String,
    verifyPinAPIState: VerifyEmailState,
    showSnackBar: (errorMessage: String, duration: SnackbarDuration, snackBarType: String) -> Unit,
    context: Context,
    userId: String,
    authToken: String
) {
    when {
        verifyPinAPIState.loading -> LoadingDialog(setShowDialog = {})

        !verifyPinAPIState.errorCode.isNullOrBlank() -> {
            LaunchedEffect(Unit) {
                showSnackBar(
                    verifyPinAPIState.errorCode!!,
                    SnackbarDuration.Short,
                    "error"
                )
            }
        }

        else -> {
            val verifyEmailResponse: VerifyEmailResponse? = verifyPinAPIState.verifyEmailResponse
            val loginStatus: SignUpStatus? = verifyEmailResponse?.loginStatus
            // A missing response or loginStatus, or any non-zero code, renders nothing. Only an
            // exact responseCode of 0 counts as success.
            if (loginStatus != null && loginStatus.responseCode == 0) {
                // The message is resolved during composition because stringResource cannot be
                // called inside the coroutine.
                val successMessage = stringResource(id = 2131826910)
                LaunchedEffect(Unit) {
                    showSnackBar(
                        successMessage,
                        SnackbarDuration.Short,
                        "success"
                    )
                    // The subcategory load starts only after the success snackbar call, within the
                    // same one-time effect.
                    subcategoriesViewModel.loadSubcategories(email, userId, authToken)
                }
            }
        }
    }
}

/**
 * Writes both flags as true into the saved state of the current back stack entry, then pops it. If
 * there is no current entry, the safe calls skip the writes but the pop still runs.
 */
fun ClearHomeRefreshFlags(navController: NavController) {
    navController.currentBackStackEntry?.savedStateHandle?.set(
        "isHomeDataRefreshRequired",
        true
    )
    navController.currentBackStackEntry?.savedStateHandle?.set(
        "hasNavigatedFromUnknownNonMyChoiceFlow",
        true
    )
    navController.popBackStack()
}

/**
 * Calls function only when viewModel.isSubmitting is true and the sheet is not visible. Both
 * conditions must hold; if either fails, the call is silently skipped.
 */
fun InvokeIfVisible(
    viewModel: EmailVerificationViewModel,
    buttonState: SheetState,
    function: () -> Unit
) {
    if (viewModel.isSubmitting.value)
        if (!buttonState.isVisible) {
            function()
        }
}

/**
 * Builds the enrollment request from an email and a full name. The name is split on single spaces:
 * "Ann Lee" gives first "Ann" and last "Lee". "Ann Marie Lee" gives "Ann" and "Marie", because
 * later parts are dropped. A name with no space, including an empty one, keeps the whole name as
 * first name and uses " " as the last name.
 */
fun BuildEnrollmentRequest(email: String, fullName: String): CreateEnrollmentRequest {
    val nameParts = if (fullName.contains(" ")) fullName.split(" ") else listOf(fullName, " ")
    // The country is taken from the locale LocaleConfig builds from AppConfig.languageTag and is
    // the only delivery-address field set.
    val country = LocaleConfig.toLocale(AppConfig.languageTag).country
    // Construct the request
    val addressInformation = AddressInformation(
        deliveryAddress = DeliveryAddress(country = country),
        primaryName = PrimaryName(
            firstName = nameParts[0],
            lastName = nameParts[1]
        ),
        email = email //to set email id in request
    )
    // The request carries the device's local IPv4 address as reported by getLocalIpv4Address.
    val ipAddress = getLocalIpv4Address()
    // The token is built from the current session value held by the session holder, with null as
    // the second argument.
    val token = buildPayloadJson(SessionHolder.getInstance().sessionValue, null)
    // The constructor arguments are positional: address information, token, IP, the matching
    // entity keyed by the email, then three fixed code values passed exactly as written.
    return CreateEnrollmentRequest(
        addressInformation,
        token,
        ipAddress,
        MatchingEntity(
            entityValue = email, //set email as user id
            entityType = "02",
            entityId = "11"
        ),
        "01",
        "true",
        "true"
    )
}

/**
 * Sets hasPinInput to true if any field holds text. For example, only pin3 = "4" gives true, and
 * all six empty gives false. Callers pass the fresh value for the field being edited, because
 * their own parameter still holds the pre-change snapshot.
 */
fun UpdatePinFilledState(
    viewModel: EmailVerificationViewModel,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper
) {
    viewModel.hasPinInput =
        pin1.value.isNotEmpty() || pin2.value.isNotEmpty() || pin3.value.isNotEmpty() ||
                pin4.value.isNotEmpty() || pin5.value.isNotEmpty() || pin6.value.isNotEmpty()
}
