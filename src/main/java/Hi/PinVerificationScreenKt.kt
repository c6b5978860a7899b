/*
 * Shows a code-entry screen for a phone number or email: a label, the contact value, six
 * one-field-per-part pin inputs, a resend link and a submit button, all driven by one view model.
 * PinVerificationScreen writes its arguments into the view model and lays out the parts; each pin
 * field forwards edits to the view model, moves focus to the next field and recomputes hasPinInput
 * through refreshHasPinInput and updateCanSubmit. ShowVerificationResult and PinSubmitResult read
 * the resend and verify states on each recomposition and turn them into a loading dialog or
 * snackbars. On a verify success, PinSubmitResult also updates the matching enrollment entity,
 * passes the preferences back through the previous back stack entry, navigates, and resets the
 * verify state.
 */
@file:JvmName("PinVerificationScreenKt")

package Hi

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.lifecycle.flowWithLifecycle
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController as m
import buttons.ButtonStyle as ButtonType
import coil3.compose.k_2
import colors.ContactTitleColor
import app.ui.theme2.AppColors.Companion.DividerColor
import colors.LinkColorDark
import colors.LinkColorLight
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.ui.AppButton as ActionButton
import app.ui.LoadingDialog
import components.PinTextField
import app.ui.AppScaffold as ScreenScaffold
import components.TopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pinstate.ResendPinState
import pinstate.VerifyPinState
import app.login.pinverification.PinViewModel as PinVerificationViewModel
import app.support.joinWithUnderscore as combinedDescription
import app.support.dpToSp
import app.support.joinWithUnderscore as spokenText
import theme.isDarkTheme
import app.support.withTestTag as describedAs

/**
 * Groups the first six characters in threes and adds the next six, so "5551234567" splits into
 * "555123" and "4567", giving "555-123-4567"; a part that a short value lacks reads as empty.
 */
@Composable
fun ContactDetails(emailPhoneNumber: String, flagEmailPhoneNumber: String) {
    // Groups the number as XXX-XXX-rest for display
    val parts = emailPhoneNumber.chunked(6)
    // A var because any flag other than "Phone" overwrites it with the raw value further down.
    // Example: "5551234" splits into "555123" and "4", giving "555-123-4"; an empty value gives no
    // parts, so it shows as a single "-".
    var displayedValue = parts.getOrElse(0) { "" }.chunked(3).joinToString("-") + "-" + parts.getOrElse(1) { "" }

    Column(modifier = Modifier.padding(top = dimensionResource(2131165390))) {
        val titleDescription = spokenText(
            if (flagEmailPhoneNumber == "Email") stringResource(2131822714)
            else stringResource(2131824814)
        )
        // The title and role checks test for "Email", so "Phone" and any other flag get the phone
        // strings.
        val titleRole = if (flagEmailPhoneNumber == "Email") stringResource(2131822718) else stringResource(2131824813)
        // The spoken value uses the grouped form only for "Phone". Every other flag, including one
        // that is neither "Phone" nor "Email", is read out raw.
        val valueDescription = spokenText(if (flagEmailPhoneNumber == "Phone") displayedValue else emailPhoneNumber)
        val valueRole = if (flagEmailPhoneNumber == "Email") stringResource(2131822767) else stringResource(2131824812)
        val title = if (flagEmailPhoneNumber == "Email") stringResource(2131822714) else stringResource(2131824814)

        Text(
            title,
            Modifier.semantics { contentDescription = titleDescription }.describedAs(2131826254, titleRole),
            style = MaterialTheme.typography.bodyMedium.copy(color = ContactTitleColor)
        )

        // Emails, and any flag other than "Phone", are shown exactly as passed, without grouping.
        if (flagEmailPhoneNumber != "Phone") {
            displayedValue = emailPhoneNumber
        }
        Text(
            displayedValue,
            Modifier.lanvoTroMask().padding(top = dimensionResource(2131165394))
                .semantics { contentDescription = valueDescription }
                .describedAs(2131826271, valueRole),
            style = MaterialTheme.typography.titleMedium.copy(lineHeight = dpToSp(dimensionResource(2131165390)))
        )
    }
}

/**
 * Turns verifyPinState into UI, checking in a fixed order. A loading dialog shows while isLoading.
 * Otherwise a non-blank errorMessage becomes an error snackbar. Otherwise a response carrying
 * errors shows the first error's message. Only when none of these apply is the verification
 * treated as a success.
 */
@Composable
fun PinSubmitResult(verifyPinState: VerifyPinState, navController: m, preferencesDataModel: PreferencesDataModel?, context: Context, showSnackBar: (String, SnackbarDuration, String) -> Unit, viewModel: PinVerificationViewModel, tapAccess: Boolean, onSubmitResult: () -> Unit) {
    // A local copy so a null argument can be replaced by a default PreferencesDataModel without
    // changing the caller's value.
    var preferencesDataModel = preferencesDataModel

    val isSubmitting = verifyPinState.isLoading
    val response = verifyPinState.response

    // Loading wins over everything else: while it is true, no error or success handling runs, and
    // the dialog's dismiss callback does nothing.
    if (isSubmitting) {
        LoadingDialog(onDismiss = { })
    } else {
        val error = verifyPinState.errorMessage
        if (error != null && !error.isBlank()) {
            // Keyed on Unit, so the snackbar launches once while this branch stays composed. A
            // different error only shows if the branch first leaves composition, for example by
            // passing through a loading state.
            LaunchedEffect(Unit) {
                showSnackBar(error, SnackbarDuration.Short, "error")
            }
        } else if (response?.response != null) {
            // Only the first error in the list is shown.
            if (!response.response.errors.isEmpty()) {
                LaunchedEffect(Unit) {
                    showSnackBar(response.response.errors[0].message, SnackbarDuration.Short, "error")
                }
            } else {
                // Lets the success path run even when the caller passed no preferences.
                if (preferencesDataModel == null) {
                    preferencesDataModel = PreferencesDataModel()
                }

                val enrollmentInfo = preferencesDataModel.getEnrollmentsInfoResponse
                // matchingEntities may be null, in which case the loop below is skipped and the
                // null list is carried into the copy.
                val entityList = preferencesDataModel.getEnrollmentsInfoResponse.matchingEntities

                // Every entity whose entityValue equals the one the screen wrote into the view
                // model gets status "01", not just the first. This changes the entity objects in
                // place.
                entityList?.forEach { entity ->
                    if (entity.entityValue == viewModel.entityValue.value) {
                        entity.entityStatus = "01"
                    }
                }

                // Builds the model handed back with the edited entity list inside its enrollment
                // info.
                val updatedModel = preferencesDataModel.copy(getEnrollmentsInfoResponse = enrollmentInfo.copy(matchingEntities = entityList))

                // Stores the model under "preferences" in the previous screen's saved state. If
                // there is no previous entry, nothing is stored.
                navController.previousBackStackEntry?.savedStateHandle?.set("preferences", updatedModel)

                // With tapAccess, pops back to UserAccountScreen, keeping it, then opens
                // MembershipDetailsScreen on top. Otherwise it pops back to an existing
                // MembershipDetailsScreen.
                if (tapAccess) {
                    navController.popBackStack(ProfileDestination.UserAccountScreen, false)
                    navController.navigate(MembershipDetailsDestination.MembershipDetailsScreen)
                } else {
                    navController.popBackStack(MembershipDetailsDestination.MembershipDetailsScreen, false)
                }

                // The success message is shown only once per verification
                if (!viewModel.isVerificationHandled) {
                    // tapAccess also decides which success text is shown.
                    val message = if (tapAccess) stringResource(2131820848)
                    else stringResource(2131822702)
                    // Runs before the snackbar. The screen passes a callback that launches
                    // clearPins, so the fields empty after a success.
                    onSubmitResult()
                    showSnackBar(
                        message,
                        SnackbarDuration.Short,
                        "success"
                    )
                }
                // Set after the check, so a later success reaching this point skips the message
                // unless the view model clears the flag elsewhere.
                viewModel.isVerificationHandled = true
                // Resets the verify state to a new VerifyPinState once the success has been
                // handled.
                viewModel.mutableVerifyPinState.value = VerifyPinState()
            }
        }
    }
}

/**
 * Collects the six pin flows as state and lays out one field per pin. Each field receives its own
 * focus requester plus the next field's requester, so entering a digit moves focus along the row.
 */
@Composable
fun PinFieldsRow(viewModel: PinVerificationViewModel, pin1FocusRequester: FocusRequester, pin2FocusRequester: FocusRequester, pin3FocusRequester: FocusRequester, pin4FocusRequester: FocusRequester, pin5FocusRequester: FocusRequester, pin6FocusRequester: FocusRequester, coroutineScope: CoroutineScope) {
    // Each field recomputes hasPinInput from the view model's pins after an edit.
    val pin1 by viewModel.pin1.collectAsState()
    val pin2 by viewModel.pin2.collectAsState()
    val pin3 by viewModel.pin3.collectAsState()
    val pin4 by viewModel.pin4.collectAsState()
    val pin5 by viewModel.pin5.collectAsState()
    val pin6 by viewModel.pin6.collectAsState()

    Row(
        modifier = k_2.b(Modifier).fillMaxWidth().padding(top = dimensionResource(2131165390)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The first field advances to the second. Each later call passes the requester one step
        // further along.
        Pin1Field(pin1, viewModel, pin1FocusRequester, pin2FocusRequester, pin2, pin3, pin4, pin5, pin6, coroutineScope)
        Pin2Field(pin2, viewModel, pin2FocusRequester, pin3FocusRequester, pin1, pin3, pin4, pin5, pin6, coroutineScope)

        Pin3Field(pin3, viewModel, pin3FocusRequester, pin4FocusRequester, pin1, pin2, pin4, pin5, pin6, coroutineScope)
        Pin4Field(pin4, viewModel, pin4FocusRequester, pin5FocusRequester, pin1, pin2, pin3, pin5, pin6, coroutineScope)
        Pin5Field(pin5, viewModel, pin5FocusRequester, pin6FocusRequester, pin1, pin2, pin3, pin4, pin6, coroutineScope)
        // The last field gets only its own requester because there is no field after it.
        Pin6Field(pin6, viewModel, pin6FocusRequester, coroutineScope)
    }
}

/**
 * First pin input: a number keyboard with a Next action. Edits go to onPin1Changed, hasPinInput is
 * refreshed, and focus moves to the second field once the value is non-empty.
 */
@Composable
fun Pin1Field(pin1: InputWrapper, viewModel: PinVerificationViewModel, pin1FocusRequester: FocusRequester, pin2FocusRequester: FocusRequester, pin2: InputWrapper, pin3: InputWrapper, pin4: InputWrapper, pin5: InputWrapper, pin6: InputWrapper, coroutineScope: CoroutineScope) {
    // Resolved outside the semantics block because stringResource is composable and cannot be
    // called inside it.
    val label = spokenText(stringResource(2131824863))
    PinTextField(
        V0_2.i(Modifier.size(dimensionResource(2131165955), dimensionResource(2131165955)), dimensionResource(2131165957), 0f, 2)
            .onFocusChanged {
                // onFocusChanged fires on focus gain and loss, so each focus change recomputes
                // hasPinInput from the current pins. That flag alone decides whether the submit
                // button verifies or shows the empty-pin message.
                refreshHasPinInput(viewModel)
            }
            .focusRequester(pin1FocusRequester)
            .semantics { contentDescription = label }
            .describedAs(2131826272, stringResource(2131824865)),
        pin1,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        null,
        { value ->
            viewModel.onPin1Changed(value)
            // The pins as the view model now holds them, the field being edited with its new digit.
            refreshHasPinInput(viewModel)
            // Focus only advances when a character was entered, so clearing the field leaves focus
            // where it is. The request is launched on the screen's coroutine scope, so it runs
            // after this callback returns.
            if (value.isNotEmpty()) {
                coroutineScope.launch { pin2FocusRequester.requestFocus() }
            }
        },
        viewModel::onPin1ImeActionClick
    )
}

/**
 * Second pin input. It works the same way as the first, but writes through onPin2Changed and
 * advances to the third field.
 */
@Composable
fun Pin2Field(pin2: InputWrapper, viewModel: PinVerificationViewModel, pin2FocusRequester: FocusRequester, pin3FocusRequester: FocusRequester, pin1: InputWrapper, pin3: InputWrapper, pin4: InputWrapper, pin5: InputWrapper, pin6: InputWrapper, coroutineScope: CoroutineScope) {
    val label = spokenText(stringResource(2131824866))
    PinTextField(
        V0_2.i(Modifier.size(dimensionResource(2131165955), dimensionResource(2131165955)), dimensionResource(2131165957), 0f, 2)
            .onFocusChanged {
                // Same focus-change refresh as the first field.
                refreshHasPinInput(viewModel)
            }
            .focusRequester(pin2FocusRequester)
            .semantics { contentDescription = label }
            .describedAs(2131826272, stringResource(2131824868)),
        pin2,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        null,
        { value ->
            viewModel.onPin2Changed(value)
            refreshHasPinInput(viewModel)
            // A non-empty value hands focus to the third field.
            if (value.isNotEmpty()) {
                coroutineScope.launch { pin3FocusRequester.requestFocus() }
            }
        },
        viewModel::onPin2ImeActionClick
    )
}

/**
 * Third pin input. It writes through onPin3Changed and advances to the fourth field.
 */
@Composable
fun Pin3Field(pin3: InputWrapper, viewModel: PinVerificationViewModel, pin3FocusRequester: FocusRequester, pin4FocusRequester: FocusRequester, pin1: InputWrapper, pin2: InputWrapper, pin4: InputWrapper, pin5: InputWrapper, pin6: InputWrapper, coroutineScope: CoroutineScope) {
    val label = spokenText(stringResource(2131824869))
    PinTextField(
        V0_2.i(Modifier.size(dimensionResource(2131165955), dimensionResource(2131165955)), dimensionResource(2131165957), 0f, 2)
            .onFocusChanged {
                refreshHasPinInput(viewModel)
            }
            .focusRequester(pin3FocusRequester)
            .semantics { contentDescription = label }
            .describedAs(2131826272, stringResource(2131824871)),
        pin3,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        null,
        { value ->
            viewModel.onPin3Changed(value)
            refreshHasPinInput(viewModel)
            // Only a non-empty value moves focus on.
            if (value.isNotEmpty()) {
                coroutineScope.launch { pin4FocusRequester.requestFocus() }
            }
        },
        viewModel::onPin3ImeActionClick
    )
}

/**
 * Fourth pin input. It writes through onPin4Changed and advances to the fifth field.
 */
@Composable
fun Pin4Field(pin4: InputWrapper, viewModel: PinVerificationViewModel, pin4FocusRequester: FocusRequester, pin5FocusRequester: FocusRequester, pin1: InputWrapper, pin2: InputWrapper, pin3: InputWrapper, pin5: InputWrapper, pin6: InputWrapper, coroutineScope: CoroutineScope) {
    val label = spokenText(stringResource(2131824872))
    PinTextField(
        V0_2.i(Modifier.size(dimensionResource(2131165955), dimensionResource(2131165955)), dimensionResource(2131165957), 0f, 2)
            .onFocusChanged {
                refreshHasPinInput(viewModel)
            }
            .focusRequester(pin4FocusRequester)
            .semantics { contentDescription = label }
            .describedAs(2131826272, stringResource(2131824874)),
        pin4,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        null,
        { value ->
            viewModel.onPin4Changed(value)
            refreshHasPinInput(viewModel)
            // Only a non-empty value moves focus on.
            if (value.isNotEmpty()) {
                coroutineScope.launch { pin5FocusRequester.requestFocus() }
            }
        },
        viewModel::onPin4ImeActionClick
    )
}

/**
 * Fifth pin input. It writes through onPin5Changed and advances to the sixth field.
 */
@Composable
fun Pin5Field(pin5: InputWrapper, viewModel: PinVerificationViewModel, pin5FocusRequester: FocusRequester, pin6FocusRequester: FocusRequester, pin1: InputWrapper, pin2: InputWrapper, pin3: InputWrapper, pin4: InputWrapper, pin6: InputWrapper, coroutineScope: CoroutineScope) {
    val label = spokenText(stringResource(2131824875))
    PinTextField(
        V0_2.i(Modifier.size(dimensionResource(2131165955), dimensionResource(2131165955)), dimensionResource(2131165957), 0f, 2)
            .onFocusChanged {
                refreshHasPinInput(viewModel)
            }
            .focusRequester(pin5FocusRequester)
            .semantics { contentDescription = label }
            .describedAs(2131826272, stringResource(2131824877)),
        pin5,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        null,
        { value ->
            viewModel.onPin5Changed(value)
            refreshHasPinInput(viewModel)
            // A non-empty value hands focus to the last field.
            if (value.isNotEmpty()) {
                coroutineScope.launch { pin6FocusRequester.requestFocus() }
            }
        },
        viewModel::onPin5ImeActionClick
    )
}

/**
 * Last pin input. It uses the Done action with an empty handler, so pressing Done does nothing
 * here. It has no next requester to advance to.
 */
@Composable
fun Pin6Field(pin6: InputWrapper, viewModel: PinVerificationViewModel, pin6FocusRequester: FocusRequester, coroutineScope: CoroutineScope) {
    val label = spokenText(stringResource(2131824831))
    PinTextField(
        V0_2.i(Modifier.size(dimensionResource(2131165955), dimensionResource(2131165955)), dimensionResource(2131165957), 0f, 2)
            .onFocusChanged {
                refreshHasPinInput(viewModel)
            }
            .focusRequester(pin6FocusRequester)
            .semantics { contentDescription = label }
            .describedAs(2131826272, stringResource(2131824880)),
        pin6,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        null,
        { value ->
            viewModel.onPin6Changed(value)
            refreshHasPinInput(viewModel)
            // This is the last field. Entering a digit releases focus instead of advancing.
            if (value.isNotEmpty()) {
                // Acts on this field's own requester, since no later field exists.
                coroutineScope.launch { pin6FocusRequester.freeFocus() }
            }
        },
        {
        }
    )
}

/**
 * Shows the heading above the contact value. Only the exact flag "Phone" picks the phone texts;
 * every other flag gets the email texts.
 */
@Composable
fun PhoneOrEmailLabel(flagEmailPhoneNumber: String) {
    val label: String
    val contentDescription: String
    label = if (flagEmailPhoneNumber == "Phone") stringResource(2131826528) else stringResource(2131826527)
    contentDescription = if (flagEmailPhoneNumber == "Phone") stringResource(2131824887) else stringResource(2131824885)
    val spokenLabel = spokenText(label)

    Text(
        label,
        Modifier.padding(top = dimensionResource(2131165390))
            .semantics { this.contentDescription = spokenLabel }
            .describedAs(2131826254, contentDescription)
    )
}

/**
 * Top bar with a navigation action and, in dark theme only, a divider below it. Its navigation
 * follows the same tapAccess rule as the screen's back handler, so the system back gesture and the
 * bar button lead to the same place.
 */
@Composable
fun SupportActions(navController: m, tapAccess: Boolean) {
    Column {
        val title = stringResource(2131824240)
        val icon = painterResource(2131231331)
        val iconDescription = stringResource(2131822842)
        val titleDescription = stringResource(2131822845)
        val actionLabel = stringResource(2131821145)
        val actionDescription = stringResource(2131822847)
        // With tapAccess, returns to UserAccountScreen, keeping it. Otherwise it pops one entry.
        val onBack: () -> Unit = {
            if (tapAccess) {
                navController.popBackStack(ProfileDestination.UserAccountScreen, false)
            } else {
                navController.popBackStack()
            }
        }

        TopBar(
            title = title,
            titleDescription = titleDescription,
            navigationIcon = icon,
            navigationIconDescription = iconDescription,
            onNavigationClick = onBack,
            navigationLabel = actionLabel,
            navigationDescription = actionDescription
        )

        // The divider is drawn only in dark theme.
        if (isDarkTheme()) {
            HorizontalDivider(Modifier.fillMaxWidth(), dimensionResource(2131166000), DividerColor)
        }
    }
}

/**
 * Entry composable. It wires the view model, navigation and snackbar callback into the label,
 * contact value, pin row, resend link, result handlers and submit button. It also sets initial
 * focus and shows the keyboard.
 */
@Composable
fun PinVerificationScreen(pinViewModel: PinVerificationViewModel, navController: m, flagEmailPhoneNumber: String, emailPhoneNumber: String, showSnackBar: (String, SnackbarDuration, String) -> Unit, entityValue: String, preferencesDataModel: PreferencesDataModel?, tapAccess: Boolean) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // Written on every composition so the view model always holds the current arguments.
    // PinSubmitResult matches entities against entityValue.
    pinViewModel.flagEmailPhoneNumber.value = flagEmailPhoneNumber
    val context = LocalContext.current
    pinViewModel.entityValue.value = entityValue
    val verifyPinState = pinViewModel.verifyPinState.value
    val resendPinState = pinViewModel.resendPinState.value
    val scrollState = rememberScrollState()
    // Holds the resend link's y position in the root, updated by onGloballyPositioned, so the
    // landscape scroll below has a target.
    val positionState = remember { mutableFloatStateOf(0f) }
    val configuration = LocalConfiguration.current
    // Resolved here because the submit onClick lambda is not composable and cannot call
    // stringResource.
    val emptyPinMessage = stringResource(2131824888)
    // Remembered per flow and lifecycle owner, so the wrapper is not rebuilt on each
    // recomposition. flowWithLifecycle only collects while the lifecycle is at least STARTED.
    val screenEvents = remember(pinViewModel.screenEvents, lifecycleOwner) {
        pinViewModel.screenEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }

    // System back follows the same rule as the top bar: back to UserAccountScreen with tapAccess,
    // otherwise one pop.
    BackHandler(onBack = {
        if (tapAccess) {
            navController.popBackStack(ProfileDestination.UserAccountScreen, false)
        } else {
            navController.popBackStack()
        }
    })

    ScreenScaffold(
        topBar = {
            SupportActions(navController, tapAccess)
        },
        content = { paddingValues ->
            val pin1FocusRequester = remember { FocusRequester() }
            val pin2FocusRequester = remember { FocusRequester() }
            val pin3FocusRequester = remember { FocusRequester() }
            val pin4FocusRequester = remember { FocusRequester() }
            val pin5FocusRequester = remember { FocusRequester() }
            val pin6FocusRequester = remember { FocusRequester() }

            Box(modifier = k_2.c(Modifier).padding(paddingValues)) {
                Column(
                    modifier = Modifier.padding(horizontal = dimensionResource(2131165318)).verticalScroll(scrollState)
                ) {
                    // Every event, whatever it carries, clears focus and hides the keyboard.
                    LaunchedEffect(Unit) {
                        screenEvents.collect {
                            focusManager.clearFocus()
                            keyboardController?.hide()
                        }
                    }
                    // Asks for the keyboard once, on first composition.
                    LaunchedEffect(Unit) {
                        keyboardController?.show()
                    }
                    PhoneOrEmailLabel(flagEmailPhoneNumber)
                    ContactDetails(emailPhoneNumber, flagEmailPhoneNumber)
                    PinFieldsRow(pinViewModel, pin1FocusRequester, pin2FocusRequester, pin3FocusRequester, pin4FocusRequester, pin5FocusRequester, pin6FocusRequester, coroutineScope)
                    // The resend link. Its measured position feeds positionState.
                    TextActionButton(
                        Modifier.onGloballyPositioned { coordinates ->
                            positionState.floatValue = coordinates.positionInRoot().y
                        }
                    ) {
                        // Resending runs on the screen scope.
                        coroutineScope.launch { pinViewModel.resendPin() }
                    }
                    // Composed on every recomposition, so resend results show without extra
                    // wiring.
                    ShowVerificationResult(resendPinState, context, showSnackBar)
                    // After a verify success, the trailing callback clears all pins.
                    PinSubmitResult(verifyPinState, navController, preferencesDataModel, context, showSnackBar, pinViewModel, tapAccess) {
                        coroutineScope.launch { pinViewModel.clearPins() }
                    }
                    // Verification starts only if hasPinInput is true. That flag is set when any
                    // field holds a character, so a partly filled code is still sent. Otherwise
                    // the empty-pin message shows.
                    FilledActionButton(onClick = {
                        if (pinViewModel.hasPinInput) {
                            coroutineScope.launch { pinViewModel.verifyPin() }
                        } else {
                            showSnackBar(emptyPinMessage, SnackbarDuration.Short, "error")
                        }
                    })
                }
            }
            LaunchedEffect(Unit) {
                // In landscape, first scrolls to the resend link's recorded y, then focuses the
                // first pin. In portrait, it only sets the focus.
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    scrollState.animateScrollTo(positionState.floatValue.toInt())
                }
                pin1FocusRequester.requestFocus()
            }
        }
    )
}

/**
 * Turns the resend state into UI. A loading dialog shows while isLoading; otherwise a non-blank
 * errorMessage shows an error. Otherwise a response with code 0 shows the success text, and a
 * non-zero code shows the first listed error. A non-zero code with an empty error list shows
 * nothing.
 */
@Composable
fun ShowVerificationResult(pinForm: ResendPinState, context: Context, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val isSubmitting = pinForm.isLoading
    val response = pinForm.response

    if (isSubmitting) {
        LoadingDialog(onDismiss = { })
    } else {
        val error = pinForm.errorMessage
        if (error != null && !error.isBlank()) {
            LaunchedEffect(Unit) {
                showSnackBar(
                    error,
                    SnackbarDuration.Short,
                    "error"
                )
            }
        } else if (response?.response != null) {
            if (response.response.code == 0) {
                // Read here because stringResource cannot be called inside the effect.
                val message = stringResource(2131825366)
                LaunchedEffect(Unit) {
                    showSnackBar(
                        message,
                        SnackbarDuration.Short,
                        "success"
                    )
                }
            } else if (!response.response.errors.isEmpty()) {
                LaunchedEffect(Unit) {
                    // Only the first error's message is shown.
                    val message = response.response.errors[0].message
                    showSnackBar(message, SnackbarDuration.Short, "error")
                }
            }
        }
    }
}

/**
 * Underlined link-style text. The whole text is clickable and calls onVerificationFailure; the
 * screen passes a callback that launches resendPin.
 */
@Composable
fun TextActionButton(modifier: Modifier, onVerificationFailure: () -> Unit) {
    val description = spokenText(stringResource(2131825363))
    val text = stringResource(2131825363)
    val linkModifier = modifier.padding(top = dimensionResource(2131165390))
        .semantics { contentDescription = description }
        .describedAs(2131826242, stringResource(2131825365))
        .clickable { onVerificationFailure() }
    // The link colour follows the theme.
    val color = if (isDarkTheme()) LinkColorDark else LinkColorLight
    val style = MaterialTheme.typography.titleMedium
    // The line height is taken from a dimension resource and converted to sp.
    val lineHeight = dpToSp(dimensionResource(2131165317))

    Text(
        text,
        linkModifier,
        color,
        style = style.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.W600, textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline, lineHeight = lineHeight)
    )
}

/**
 * Filled submit button with an icon. Its spoken descriptions combine the button label with two
 * other strings, one for normal and one for focused reading.
 */
@Composable
fun FilledActionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val text = stringResource(2131826232)
    val buttonModifier = modifier.padding(top = dimensionResource(2131165390))
        .semantics { }
        .describedAs(2131826242, stringResource(2131826234))
    ActionButton(
        text = text,
        modifier = buttonModifier,
        type = ButtonType.FILLED,
        onClick = onClick,
        icon = painterResource(2131231406),
        contentDescription = combinedDescription(stringResource(2131826234), stringResource(2131826252)),
        focusedContentDescription = combinedDescription(stringResource(2131826234), stringResource(2131826254))
    )
}

/**
 * Sets hasPinInput to true when at least one of the six values has a character. Example: all empty
 * gives false; only the fourth holding "7" gives true.
 */
fun updateCanSubmit(viewModel: PinVerificationViewModel, pin1: InputWrapper, pin2: InputWrapper, pin3: InputWrapper, pin4: InputWrapper, pin5: InputWrapper, pin6: InputWrapper) {
    viewModel.hasPinInput = pin1.value.length > 0 || pin2.value.length > 0 || pin3.value.length > 0 || pin4.value.length > 0 || pin5.value.length > 0 || pin6.value.length > 0
}

/**
 * Reads the view model's current pin values at call time rather than values captured during
 * composition.
 */
private fun refreshHasPinInput(viewModel: PinVerificationViewModel) {
    updateCanSubmit(viewModel, viewModel.pin1.value, viewModel.pin2.value, viewModel.pin3.value, viewModel.pin4.value, viewModel.pin5.value, viewModel.pin6.value)
}
