/*
 * Builds the Compose screen for editing a location nickname, with EditLocationContent as the entry
 * point that arranges every other function here. On entering composition it logs the screen once
 * and calls onScreenOpened with the preference view model. It reads three sources: the view
 * model's nickname flow, its enrollment state, and the preference view model's details state.
 * Typing and clearing go through onNicknameEntered, and the resulting InputWrapper is collected
 * back into the text field. Save launches saveNickname on a remembered scope, and
 * EnrollmentStateContent then turns the enrollment state into a loading dialog, an error snackbar,
 * or a success snackbar followed by navigating up.
 */
@file:JvmName("EditLocationNicknameScreenKt")

package app.membership3

import analytics.ScreenAnalytics

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController

import app.support.AutomationStrings

import buttons.ButtonStyle

import coil3.compose.k_2

import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.ResponseX
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

import app.ui.AppScaffold
import app.ui.TextField as AppTextField
import app.ui.LoadingDialog
import app.ui.AppButton as RoundedButton
import components.ScreenTopBar

import display.shouldShowTopDivider

import enrollment2.EnrollmentState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.enrollment2.LocationNicknameViewModel

import app.sysator.PreferenceViewModel as DriverInstructionsViewModel

import app.ui.theme2.AppColors

/**
 * Edit Location Nickname Screen
 *
 * Composable functions for the edit location nickname feature.
 */

@Composable
internal fun ProgressIndicator() {
    // The divider is drawn only when shouldShowTopDivider returns true; otherwise this composable
    // emits nothing.
    if (shouldShowTopDivider()) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = dimensionResource(id = R.dimen.default_size),
            color = AppColors.divider
        )
    }
}

/**
 * An underlined, centred text acts as a link, and tapping it only navigates up.
 */
@Composable
internal fun ChangeNicknameButton(
    navController: NavController,
    modifier: Modifier,
    scope: CoroutineScope,
    viewModel: LocationNicknameViewModel
) {
    // The semantics description runs the description resource through joinWithUnderscore, while
    // the test tag concatenates that same resource with the automation button suffix directly.
    val cntDesc = AutomationStrings.joinWithUnderscore(stringResource(R.string.change_nickname_button_description))

    Text(
        text = stringResource(R.string.change_nickname_button_text),
        modifier = modifier
            .padding(top = dimensionResource(id = R.dimen.margin_35dp))
            .fillMaxWidth()
            .semantics { contentDescription = cntDesc }
            .clickable {
                // No save is requested here; leaving this way drops back to the previous
                // destination.
                navController.navigateUp()
            }
            .testTag(
                stringResource(R.string.change_nickname_button_description) +
                    stringResource(R.string.automation_button)
            ),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium
    )
}


/**
 * Wires the shared text field to the view model. Every edit and the clear icon go through
 * onNicknameEntered, with clear passing an empty string, and the Done IME action calls
 * onEditLocationImeActionClick. Input is capped at 35 characters by maxLength.
 */
@SuppressLint( "LocalContextResourcesRead")
@Composable
internal fun NicknameTextField(
    focusDirection: FocusRequester,
    viewModel: LocationNicknameViewModel,
    wrapper: InputWrapper,
    model: PreferencesDataModel?
) {
    var nicknameContentDesc = AutomationStrings.joinWithUnderscore("")
    var cntDesc = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.nickname_field_description))
    // Null when model or its enrollments info is null, which the pre-fill lambda below turns into
    // an empty string.
    val enrollmentDescription = model?.getEnrollmentsInfoResponse?.enrollmentDescription
    val originalEnrollment = ""



    // The displayed text and any error state come from wrapper, which EditLocationContent collects
    // from the view model's nickname flow on each emission.
    AppTextField(
        config = TextFieldConfig(
        modifier = k_2.b(Modifier)
            .focusRequester(focusDirection)
            .padding(top = dimensionResource(id = R.dimen.margin_15dp))
            .fillMaxWidth()
            .semantics { contentDescription = nicknameContentDesc }
            .testTag(stringResource(R.string.edit_location) + stringResource(R.string.automation_text_field)),
        prePopulateValue = originalEnrollment.ifEmpty {
            // A missing model or response pre-fills nothing. Once hasLoaded is true the pre-fill
            // is empty and the field shows only what the wrapper holds.
            if(!viewModel.hasLoaded) enrollmentDescription.orEmpty() else ""
        },
        inputWrapper = wrapper,
        labelResId = R.string.nickname,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        onValueChange = viewModel::onNicknameEntered,
        onTextFieldClick = {},
        onClearClick = { viewModel.onNicknameEntered("") },
        maxLength = 35,
        onImeAction = viewModel::onEditLocationImeActionClick,
        cntDesc = cntDesc,
        clearIconContentDescription = AutomationStrings.appendSuffix(
            stringResource(R.string.clear), stringResource(R.string.automation_button)),
        errorMessageContentDescription = AutomationStrings.appendSuffix(
            stringResource(R.string.error), stringResource(R.string.automation_text)),
        errorIconContentDescription = AutomationStrings.appendSuffix(
            stringResource(R.string.error), stringResource(R.string.automation_icon))
         )
)}


/**
 * Lays out the screen and starts its side effects. Keyed effects run once per entry into
 * composition, so recomposition does not repeat logging or onScreenOpened.
 */
@SuppressLint("LocalContextResourcesRead")
@Composable
internal fun EditLocationContent(
    navController: NavController,
    viewModel: LocationNicknameViewModel,
    preferenceViewModel: DriverInstructionsViewModel,
    model: PreferencesDataModel?,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // A Unit key logs the screen view once per entry into composition rather than on every
    // recomposition.
    LaunchedEffect(Unit) {
        ScreenAnalytics.trackScreen("Edit Location NickName")
    }
    // Each new InputWrapper emitted by the nickname flow triggers recomposition and is passed down
    // to NicknameTextField.
    val wrapper = viewModel.nickname.collectAsState()
    val context = LocalContext.current
    // Reading .value during composition subscribes this function, so it recomposes when the
    // details state or the enrollment state changes.
    val preferenceState = preferenceViewModel.detailsState.value
    val saveMessage = stringResource(R.string.nickname_save_message)
    val enrollmentState = viewModel.enrollmentState.value
    val preferencesDataModel = preferenceState.response
    // Pre-fill the nickname with the current enrollment description
    if (preferencesDataModel != null &&
        preferencesDataModel.getEnrollmentsInfoResponse.enrollmentDescription.length > 0) {
        // Keyed on the description, this effect reruns only when the text changes. For example,
        // when details arrive with "Home", the field is set to "Home" once; later recompositions
        // with the same "Home" leave the user's edits alone.
        LaunchedEffect(preferencesDataModel.getEnrollmentsInfoResponse.enrollmentDescription) {
            viewModel.onNicknameEntered(preferencesDataModel.getEnrollmentsInfoResponse.enrollmentDescription)
        }
    }

    // remember keeps one FocusRequester across recompositions; it is attached to the nickname
    // field through focusRequester.
    val focusRequester = remember { FocusRequester() }

    // The scope follows this composition, so a save launched from it is cancelled if the screen
    // leaves composition.
    val scope = rememberCoroutineScope()

    // Runs once on entry and hands the preference view model to onScreenOpened together with the
    // current context.
    LaunchedEffect(Unit) {
        viewModel.onScreenOpened(context, preferenceViewModel)
    }

    AppScaffold(
        topBar = { EditLocationTopBar(navController) }
    ) {
        ProgressIndicator()
        // padding(it) applies the scaffold's inner padding so the content sits below the top bar.
        Column(modifier = k_2.c(Modifier).padding(it)) {
            // weight(1f) gives this scrolling column the height left over in the outer column.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = dimensionResource(id = R.dimen.screen_horizontal_padding),
                        end = dimensionResource(id = R.dimen.screen_horizontal_padding)
                    )
                    .weight(1f)
            ) {
                // Placed first so the loading dialog, snackbars and navigation react to enrollment
                // state while the form stays composed.
                EnrollmentStateContent(
                    enrollmentState = enrollmentState,
                    context = context,
                    showSnackBar = showSnackBar,
                    navController = navController,
                    viewModel = viewModel,
                    model = model
                )

                EnrollmentDescriptionText(model = model)

                NicknameTextField(
                    focusDirection = focusRequester,
                    viewModel = viewModel,
                    wrapper = wrapper.value,
                    model = model
                )

                Spacer(modifier = Modifier.weight(1f))

                Box {
                    SaveButton(
                        onClick = {
                            scope.launch {
                                // saveMessage is resolved during composition because
                                // stringResource cannot be called inside the coroutine. The model
                                // passed here is the parameter, not preferenceState.response.
                                viewModel.saveNickname(model, saveMessage, showSnackBar)
                            }
                        },
                        modifier = Modifier.padding(
                            start = dimensionResource(id = R.dimen.screen_horizontal_padding),
                            top = dimensionResource(id = R.dimen.button_vertical_padding)
                        )
                    )
                }

                Box(
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.screen_horizontal_padding),
                        bottom = dimensionResource(id = R.dimen.button_vertical_padding)
                    )
                ) {
                    // Modifier.align is available only in BoxScope, which is why this modifier is
                    // built inside the Box.
                    ChangeNicknameButton(
                        navController,
                        Modifier.align(Alignment.BottomCenter),
                        scope = scope,
                        viewModel = viewModel

                    )
                }
            }
        }
    }

}

/**
 * Shows the current enrollment description above the field and uses the same text, joined by
 * AutomationStrings, as its semantics description.
 */
@Composable
fun EnrollmentDescriptionText(model: PreferencesDataModel?) {

    val enrollmentDescription = model?.getEnrollmentsInfoResponse?.enrollmentDescription
    // A null description is shown and announced as empty text.
    val cntDesc = AutomationStrings.joinWithUnderscore(enrollmentDescription.orEmpty())
    Text(
         text = enrollmentDescription.orEmpty(),
        modifier = k_2.b(Modifier)
            .padding(top = dimensionResource(id = R.dimen.margin_23dp))
            .semantics { contentDescription = cntDesc }
            .testTag(stringResource(R.string.current_enrollment_title) + stringResource(R.string.automation_text)),
        style = MaterialTheme.typography.titleMedium
    )
}


/**
 * The back icon and back text both call navigateUp. The title string doubles as the bar's content
 * description, and the edit_location string supplies the screen tag.
 */
@Composable
internal fun EditLocationTopBar(navController: NavController) {
    Column(modifier = k_2.c(Modifier)) {
        val cntDesc = AutomationStrings.joinWithUnderscore(stringResource(R.string.back_button_description))
        val cancelCntDesc = stringResource(R.string.back)
        ScreenTopBar(
            backContentDescription = cntDesc,
            title = stringResource(R.string.edit_location_nickname),
            icon = painterResource(R.drawable.btn_back),
            contentDescription = stringResource(R.string.edit_location_nickname),
            onBack = {
                navController.navigateUp()
            },
            backText = cancelCntDesc,
            screenTag = stringResource(R.string.edit_location)
        )
    }
}

/**
 * The when branches are checked in order, so loading wins over error and error wins over a
 * response. For example, with loading and error both true, only the dialog shows. Dismiss requests
 * on the dialog do nothing.
 */
@Composable
internal fun EnrollmentStateContent(
    enrollmentState: EnrollmentState,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    viewModel: LocationNicknameViewModel,
    model: PreferencesDataModel?
) {
    when {
        enrollmentState.loading -> LoadingDialog(onDismiss = {})
        // With a Unit key, the snackbar fires once while this branch stays composed; if the state
        // leaves error and later returns to it, the effect starts again.
        enrollmentState.error -> LaunchedEffect(Unit) {
            showSnackBar(context.getString(R.string.error), SnackbarDuration.Short, "")
        }

        else -> {
            // Resolved in composition because the LaunchedEffect body cannot call stringResource.
            val successMessage =  stringResource(R.string.nickname_changed)
            val enrollmentResponse: ResponseX? = enrollmentState.enrollmentResponse?.response
            // Only a non-null response counts as success; when it is null, this branch renders
            // nothing.
            if (enrollmentResponse != null) {
                LaunchedEffect(Unit) {
                    showSnackBar(successMessage, SnackbarDuration.Short, "")
                    // The snackbar is requested before navigateUp, so the success message goes out
                    // as the screen is popped.
                    navController.navigateUp()
                }
            }
        }
    }
}

/**
 * A filled button with a check-box icon that forwards clicks to onClick unchanged.
 */
@Composable
fun SaveButton(
    onClick: () -> Unit,
    modifier: Modifier

){
    // The semantics description comes from the nickname string, while the test tag and icon
    // descriptions are built from save_button_text.
    val cntDesc = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.nickname))
    val text = stringResource(R.string.save_save_button_text)
    RoundedButton(
         text = text,
        modifier = modifier
            .semantics { contentDescription = cntDesc }
            .testTag(stringResource(R.string.save_button_text) + stringResource(R.string.automation_button)),
        style = ButtonStyle.FILLED,
        onClick = onClick,
        icon = painterResource(R.drawable.check_box_filled),
        iconContentDescription = AutomationStrings.appendSuffix(
            stringResource(R.string.save_button_text),
            stringResource(R.string.automation_icon)),
        contentDescription = AutomationStrings.appendSuffix(
            stringResource(R.string.save_button_text),
            stringResource(R.string.automation_text)))
}
