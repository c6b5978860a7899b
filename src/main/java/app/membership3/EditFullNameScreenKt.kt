/*
 * Builds a screen for editing a member's name and up to ten name variations, and reacts to the
 * results of the save requests held in NameEditViewModel. EditFullNameScreenContent is the entry
 * point: it collects view-model flows, starts one-shot effects (tracking, loading the variations,
 * routing focus events, and completing a membership update when a token is in saved state), then
 * lays out the top bar, the fields and the save/cancel area. HandleEnrollmentState and
 * HandleMembershipUpdate each branch on loading, error and response. On success they call
 * ResetAndNavigate, which puts an updated preferences object into the previous back-stack entry's
 * saved state and pops this screen. Focus moves come from the view model as nullable indices,
 * which are mapped onto a fixed list of twelve FocusRequesters.
 */
@file:JvmName("EditFullNameScreenKt")

package app.membership3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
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
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import app.membership3.MembershipDetailsTracker
import enrollment2.CompleteMembershipState
import enrollment2.EnrollmentState
import enrollment2.MembershipUpdateAction
import app.enrollment2.NameEditViewModel
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.dimenToSp
import app.membership3.ScreenViewTracker
import app.ui.AppScaffold
import app.ui.ConfirmDialog
import app.ui.LoadingDialog
import app.ui.TextField
import app.ui.ThemedScaffoldHelper
import app.ui.AppButton as ActionButton
import buttons.ButtonStyle
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bottom action area: the save button sits above the cancel link, and both share the caller's
 * coroutine scope and view model so their coroutines end when the screen leaves composition.
 */
@Composable
fun EditFullNameScreen(
    viewModel: NameEditViewModel,
    onSaveClicked: (List<String>) -> Unit,
    coroutineScope: CoroutineScope,
    onCancelClicked: () -> Boolean
){
    Column(modifier = Modifier  // Main Column
        .padding(
            horizontal = dimensionResource(id = 2131165318),
            vertical = dimensionResource(id = 2131165382)
        )) {

        Box {
            // The Box wraps its content, so BottomCenter only places the button inside that Box.
            // The list passed to onSaveClicked is read from the view model at click time, not at
            // composition.
            SaveButton(onSaveClicked = onSaveClicked, modifier = Modifier.align(Alignment.BottomCenter), coroutineScope, viewModel)

        }
        Box(modifier = Modifier
            .padding(top = dimensionResource(id = 2131165379))
            .fillMaxWidth()) {
            // The Box fills the width so TopCenter centres the cancel link horizontally, and its
            // top padding separates the link from the save button.
            CancelButton(modifier = Modifier
                .align(Alignment.TopCenter), coroutineScope, viewModel, onCancelClicked = onCancelClicked)
        }
    }
}

/**
 * Underlined, centred title text that behaves as a link. The click starts viewModel.dismiss() in
 * the given scope and then calls onCancelClicked, whose Boolean result is ignored.
 */
@Composable
fun CancelButton(
    modifier: Modifier,
    coroutineScope: CoroutineScope,
    viewModel: NameEditViewModel,
    onCancelClicked: () -> Boolean
) {
    // The label text is joined with underscores and used as the semantics content description that
    // automation reads.
    val automationCancelEditName =
        AutomationStrings.joinWithUnderscore(stringResource(id = R.string.cancel_edit_name))

    Text(
        text = stringResource(id = R.string.cancel_edit_name),
        modifier = modifier
            .clickable {
                // The launched dismiss is not awaited, so onCancelClicked does not wait for it to
                // finish.
                coroutineScope.launch { viewModel.dismiss() }
                onCancelClicked()
            }
            .semantics { contentDescription = automationCancelEditName }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(id = 2131821264),
                    stringResource(id = 2131826242)
                )
            ),
        style = MaterialTheme.typography.titleMedium.copy(
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        ),
    )

}

/**
 * Three-way branch on the membership-update state, checked in order: loading wins over error, and
 * error wins over any response.
 */
@Composable
fun HandleMembershipUpdate(
    completeMembershipUpdateState: CompleteMembershipState,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    viewModel: NameEditViewModel,
    navController: NavController

) {
    if (completeMembershipUpdateState.loading) {
        // The dismiss handler does nothing, so the user cannot close the dialog; it goes away only
        // when a recomposition finds loading false.
        LoadingDialog(onDismissRequest = {})

    } else if (completeMembershipUpdateState.error) {
        // Keyed on Unit, so this runs once while the error branch stays composed. If the state
        // leaves error and later returns to it, the effect enters composition again and runs
        // again.
        LaunchedEffect(Unit) {
            showSnackBar("", SnackbarDuration.Short, "")
        }

    } else {
        // Resolved here because stringResource is composable and cannot be called inside the
        // LaunchedEffect coroutine below.
        val successMessage = stringResource(id = R.string.name_update_success)
        val response = completeMembershipUpdateState.completeMembershipResponse

        // Only a non-null response with responseCode 0 counts as success. For example, a response
        // with code 1, or no response yet, composes nothing in this branch.
        if (response != null && response.responseCode == 0) {

            // Stores the edited names in the previous entry and pops the screen; the snackbar
            // effect below is started in the same composition.
            ResetAndNavigate(viewModel, navController)
            LaunchedEffect(Unit) {
                showSnackBar(successMessage, SnackbarDuration.Short, "")
            }
        }
    }
}

/**
 * Top bar built from ThemedScaffoldHelper with a back icon. Its automation tags come from string
 * resources joined with underscores.
 */
@Composable
fun TopBar(
    title: String?,
    onBackClicked: () -> Boolean
) {
    val automationBackIcEdit =
        AutomationStrings.joinWithUnderscore(stringResource(id = R.string.backButton))

    val automationTopTitleName =
        AutomationStrings.joinWithUnderscore(stringResource(id = R.string.lib_key47))

    Column(modifier = k_2.c(Modifier)) {

    ThemedScaffoldHelper(
        automationTitle = automationTopTitleName,
        automationIc = automationBackIcEdit,
        iconPainter = painterResource(id = R.drawable.ch_ic_back),
        title = title,
        onBackClicked = onBackClicked,
        titleDescription = stringResource(id = 2131824241),
        iconDescription = stringResource(id = 2131822663)
    )

        // The divider is drawn only in dark theme. The second positional argument is the divider
        // thickness, taken from a dimension resource.
        if (DarkThemeChecker.isDark()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(), dimensionResource(id = R.dimen.max_space_none_drawer),
                color = AppColors.divider
            )
        }
    }
}

/**
 * Screen body. Each effect below is keyed on Unit, so it runs once per entry into composition, in
 * the order written. The scaffold then lays out the fields and actions from the view-model state
 * read on each recomposition.
 */
@Composable
fun EditFullNameScreenContent(
    onSaveClicked: (List<String>) -> Unit,
    navController: NavController,
    fromMembershipDetail: Boolean?,
    viewModel: NameEditViewModel,
    context: Context,
    title: String?,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // Screen-view tracking fires once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        ScreenViewTracker.trackScreen("Edit Full Name Screen")
    }
    // This scope is tied to this composable and is handed to the save and cancel controls, so
    // their launched work is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both states are read on each recomposition and passed as snapshots to the two handler
    // composables inside the scaffold.
    val enrollmentState = viewModel.enrollmentState.value
    val completeMembershipState = viewModel.completeMembershipState.value

    viewModel.firstName.collectAsState()
    // Each FocusRequester is remembered so the same instance survives recomposition. The instances
    // attached to fields must be the same ones listed in the focus effect below.
    val firstNameFocusRequester = remember { FocusRequester() }
    viewModel.lastName.collectAsState()
    val lastNameFocusRequester = remember { FocusRequester() }
    // collectAsState turns each view-model flow into Compose State. Its .value is read where the
    // matching field is composed, so only that usage tracks changes.
    val nameVariation1 = viewModel.nameVariation1.collectAsState()
    val nameVariation1FocusRequester = remember { FocusRequester() }
    val nameVariation2 = viewModel.nameVariation2.collectAsState()
    val nameVariation2FocusRequester = remember { FocusRequester() }
    val nameVariation3 = viewModel.nameVariation3.collectAsState()
    val nameVariation3FocusRequester = remember { FocusRequester() }
    val nameVariation4 = viewModel.nameVariation4.collectAsState()
    val nameVariation4FocusRequester = remember { FocusRequester() }
    val nameVariation5 = viewModel.nameVariation5.collectAsState()
    val nameVariation5FocusRequester = remember { FocusRequester() }
    val nameVariation6 = viewModel.nameVariation6.collectAsState()
    val nameVariation6FocusRequester = remember { FocusRequester() }
    val nameVariation7 = viewModel.nameVariation7.collectAsState()
    val nameVariation7FocusRequester = remember { FocusRequester() }
    val nameVariation8 = viewModel.nameVariation8.collectAsState()
    val nameVariation8FocusRequester = remember { FocusRequester() }
    val nameVariation9 = viewModel.nameVariation9.collectAsState()
    val nameVariation9FocusRequester = remember { FocusRequester() }
    val nameVariation10 = viewModel.nameVariation10.collectAsState()
    val nameVariation10FocusRequester = remember { FocusRequester() }

    // Keyed on the flow and the lifecycle owner, so the wrapper is rebuilt only when either
    // changes. flowWithLifecycle collects upstream only while the lifecycle is at least STARTED,
    // so events are not handled while the screen is stopped.
    val events = remember(viewModel.events, lifecycleOwner) {
        viewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    viewModel.preferencesData.value.getEnrollmentsInfoResponse
    // Reads the token from the current entry's saved state; it is null when nothing was stored
    // under that key.
    val enrollmentToken =
        navController.currentBackStackEntry?.savedStateHandle?.get<String>("kbqEnrollmentToken?")

    LaunchedEffect(Unit) {
        // Loads the variations once, passing the fromMembershipDetail flag (which may be null) and
        // the context to the view model.
        viewModel.loadNameVariations(fromMembershipDetail, context)
    }
    // Moves focus to the field the view model asks for, or clears focus and hides the keyboard
    LaunchedEffect(Unit) {
        // The list order defines the meaning of each event index: 0 is first name, 1 is last name,
        // and 2 to 11 are variations 1 to 10. For example, an event of 4 focuses the variation 3
        // field.
        val focusRequesters = listOf(
            firstNameFocusRequester,
            lastNameFocusRequester,
            nameVariation1FocusRequester,
            nameVariation2FocusRequester,
            nameVariation3FocusRequester,
            nameVariation4FocusRequester,
            nameVariation5FocusRequester,
            nameVariation6FocusRequester,
            nameVariation7FocusRequester,
            nameVariation8FocusRequester,
            nameVariation9FocusRequester,
            nameVariation10FocusRequester
        )
        // The collection runs until the effect leaves composition, and the lifecycle wrapper
        // pauses it while the screen is below STARTED.
        events.collect { focusIndex ->
            if (focusIndex == null) {
                // A null index means no field should hold focus, so focus is cleared and the soft
                // keyboard, if there is a controller, is hidden.
                focusManager.clearFocus()
                keyboardController?.hide()
            } else {
                // getOrNull makes an index outside 0 to 11, such as 12 or -1, do nothing instead
                // of throwing.
                focusRequesters.getOrNull(focusIndex)?.requestFocus()
            }
        }
    }
    LaunchedEffect(Unit) {
        // Sends the current user data to the details tracker once, under a fixed page label.
        MembershipDetailsTracker.trackState(
            viewModel.userData.value,
            "Profile Menu (known): Membership Details - Edit Full Name Page"
        )
    }
    LaunchedEffect(Unit) {
        // Only a non-null, non-empty token triggers the update. An empty string is treated the
        // same as a missing token and sends no action.
        if (!enrollmentToken.isNullOrEmpty()) {
            viewModel.handleAction(MembershipUpdateAction.CompleteMembershipUpdate(enrollmentToken))
        }
    }

    // Back hides the keyboard before popping, so the keyboard does not stay open over the previous
    // screen.
    AppScaffold(
        topBar = {
            TopBar(
                title = title,
                onBackClicked = {
                    keyboardController?.hide()
                    navController.popBackStack()
                }
            )
        },
        content = { paddingValues ->
            Column(modifier = k_2.c(Modifier).padding(paddingValues)) {
                // This inner column scrolls vertically and, with weight(1f), takes the height left
                // in the outer column.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = dimensionResource(id = 2131165318))
                        .weight(1f)
                ) {
                    // The two handlers below add only dialogs and effects, so placing them between
                    // the instructions and the fields does not change the visible layout.
                    InstructionText()
                    NameChangeDialog(viewModel)
                    HandleEnrollmentState(enrollmentState, context, showSnackBar, viewModel, navController)
                    HandleMembershipUpdate(completeMembershipState, context, showSnackBar, viewModel, navController)
                    // Each field is wrapped in AnimatedVisibility driven by its own view-model
                    // flag. When the flag is false the field animates out and then leaves
                    // composition, which detaches its FocusRequester.
                    androidx.compose.animation.AnimatedVisibility(visible = viewModel.isNameVariation1Visible.value) {
                        NameVariation1Field(nameVariation1.value, viewModel, nameVariation1FocusRequester)
                    }
                    androidx.compose.animation.AnimatedVisibility(visible = viewModel.isNameVariation2Visible.value) {
                        NameVariation2Field(nameVariation2.value, viewModel, nameVariation2FocusRequester)
                    }
                    androidx.compose.animation.AnimatedVisibility(visible = viewModel.isNameVariation3Visible.value) {
                        NameVariation3Field(nameVariation3.value, viewModel, nameVariation3FocusRequester)
                    }
                    androidx.compose.animation.AnimatedVisibility(visible = viewModel.isNameVariation4Visible.value) {
                        NameVariation4Field(nameVariation4.value, viewModel, nameVariation4FocusRequester)
                    }
                    androidx.compose.animation.AnimatedVisibility(visible = viewModel.isNameVariation5Visible.value) {
                        NameVariation5Field(nameVariation5.value, viewModel, nameVariation5FocusRequester)
                    }
                    androidx.compose.animation.AnimatedVisibility(visible = viewModel.isNameVariation6Visible.value) {
                        NameVariation6Field(nameVariation6.value, viewModel, nameVariation6FocusRequester)
                    }
                    androidx.compose.animation.AnimatedVisibility(visible = viewModel.isNameVariation7Visible.value) {
                        NameVariation7Field(nameVariation7.value, viewModel, nameVariation7FocusRequester)
                    }
                    androidx.compose.animation.AnimatedVisibility(visible = viewModel.isNameVariation8Visible.value) {
                        NameVariation8Field(nameVariation8.value, viewModel, nameVariation8FocusRequester)
                    }
                    androidx.compose.animation.AnimatedVisibility(visible = viewModel.isNameVariation9Visible.value) {
                        NameVariation9Field(nameVariation9.value, viewModel, nameVariation9FocusRequester)
                    }
                    androidx.compose.animation.AnimatedVisibility(visible = viewModel.isNameVariation10Visible.value) {
                        NameVariation10Field(nameVariation10.value, viewModel, nameVariation10FocusRequester)
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // Cancel uses the same hide-keyboard-then-pop steps as the top bar's back
                    // action.
                    EditFullNameScreen(
                        viewModel,
                        onSaveClicked,
                        coroutineScope,
                        onCancelClicked = {
                            keyboardController?.hide()
                            navController.popBackStack()
                        }
                    )
                }
            }
        }
    )
}

/**
 * Shows a confirmation dialog while the view model's nameChangeDialog flag is true; dismissing it
 * calls viewModel.dismiss(). The automation tags are computed on every composition, even when the
 * dialog is hidden.
 */
@Composable
fun NameChangeDialog(viewModel: NameEditViewModel) {
    val titleAutomationTag = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.name_change_title))
    val descriptionAutomationTag = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.lib_key39))
    val emptyAutomationTag = AutomationStrings.joinWithUnderscore("")
    if (viewModel.nameChangeDialog.value) {
        ConfirmDialog(
            title = stringResource(id = R.string.name_change_title),
            description = stringResource(id = R.string.lib_key39),
            titleAutomationTag = titleAutomationTag,
            descriptionAutomationTag = descriptionAutomationTag,
            iconAutomationTag = emptyAutomationTag,
            closeAutomationTag = AutomationStrings.appendSuffix(
                stringResource(id = 2131822482),
                stringResource(id = 2131826269)
            ),
            cancelAutomationTag = AutomationStrings.appendSuffix(
                stringResource(id = R.string.delete_no),
                stringResource(id = 2131826271)
            ),
            confirmAutomationTag = AutomationStrings.appendSuffix(
                stringResource(id = R.string.delete_no),
                stringResource(id = 2131826242)
            ),
            onDismissRequest = { viewModel.dismiss() }
        )
    }
}

/**
 * Handles the enrollment request state. Loading shows a dialog that cannot be dismissed, and error
 * shows a snackbar once. On success it either goes to identity verification or stores the names
 * and leaves the screen.
 */
@Composable
fun HandleEnrollmentState(
    enrollmentState: EnrollmentState,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    viewModel: NameEditViewModel,
    navController: NavController

) {
    // Loading is checked first, so a stale response is ignored while a new request is running.
    if (enrollmentState.loading) {
        LoadingDialog(onDismissRequest = {})

    } else if (enrollmentState.error) {
        LaunchedEffect(Unit) {
            showSnackBar("", SnackbarDuration.Short, "")
        }
    } else {
        // Resolved during composition, because the snackbar is shown from a coroutine where
        // stringResource cannot be called.
        val saveEnroll = stringResource(id = R.string.name_split_intro)
        val response = enrollmentState.enrollmentResponse

        // Nothing happens until the response and its inner response are both non-null.
        if (response?.response != null) {
            val authenticationMethods = response.authenticationMethods
            // identityCheckRequired is nullable, so comparing with true sends both null and false
            // to the else branch. For example, identityCheckRequired = true with an empty method
            // list also goes to the else branch and leaves the screen.
            if (response.identityCheckRequired == true && !authenticationMethods.isNullOrEmpty())
                // The non-empty check above guarantees that HandleAuthenticationMethods gets at
                // least one method.
                HandleAuthenticationMethods(
                    navController,
                    authenticationMethods,
                    viewModel,
                    response.enrollmentToken
                )

            else {
                // With no identity check needed, the edited names are handed back and the screen
                // pops, followed by the success snackbar.
                ResetAndNavigate(viewModel, navController)
                LaunchedEffect(Unit) {
                    showSnackBar(saveEnroll, SnackbarDuration.Short, "")
                }
            }
        }
    }
}

/**
 * Looks only at the first authentication method; the caller checks that the list is not empty, so
 * get(0) does not throw here. Other entries in the list are passed on unchanged to
 * VerifyIdentityAction.
 */
@Composable
fun HandleAuthenticationMethods(
    navController: NavController,
    authenticationMethods: List<String>,
    viewModel: NameEditViewModel,
    enrollmentToken: String?
) {
    when (authenticationMethods.get(0)) {
        // These two calls run directly in composition, on every recomposition of this branch, not
        // inside an effect.
        AppConfig.NAME_CHANGE_AUTH_METHOD -> {
            viewModel.showNameChangeDialog.value = true
            viewModel.dismiss()

        }

        else -> {
            // Any other first method starts VerifyIdentityAction once, inside a coroutine, with
            // the navigation controller, the full method list, the token (which may be null) and
            // the view model.
            LaunchedEffect(Unit) {
                VerifyIdentityAction(
                    navController = navController,
                    authenticationMethods,
                    enrollmentToken,
                    viewModel
                )
            }

        }
    }
}

/**
 * Binds variation 1 to the shared field. The clear icon sends an empty string through the same
 * entry callback as typing, so clearing follows the same path as deleting the text by hand. The
 * other NameVariationNField wrappers differ only in index and in which view-model callbacks they
 * use.
 */
@Composable
fun NameVariation1Field(
    nameVariation1: InputWrapper,
    viewModel: NameEditViewModel,
    nameVariation1FocusRequester: FocusRequester
) {
    NameVariationField(
        input = nameVariation1,
        focusRequester = nameVariation1FocusRequester,
        index = 1,
        onFocusChanged = { viewModel.onNameVariationFocusChanged(1, it.isFocused) },
        onValueEntered = viewModel::onNameVariation1Entered,
        onClearClicked = { viewModel.onNameVariation1Entered("") },
        onImeAction = viewModel::onNameVariation1ImeActionClick
    )
}

/**
 * Variation 10 is the last field; its index 10 is also used in its automation tags and in
 * focus-change reports.
 */
@Composable
fun NameVariation10Field(
    nameVariation10: InputWrapper,
    viewModel: NameEditViewModel,
    nameVariation10FocusRequester: FocusRequester
) {
    NameVariationField(
        input = nameVariation10,
        focusRequester = nameVariation10FocusRequester,
        index = 10,
        onFocusChanged = { viewModel.onNameVariationFocusChanged(10, it.isFocused) },
        onValueEntered = viewModel::onNameVariation10Entered,
        onClearClicked = { viewModel.onNameVariation10Entered("") },
        onImeAction = viewModel::onNameVariation10ImeActionClick
    )
}

/**
 * Variation 2, wired the same way as variation 1 but with index 2 and the variation-2 callbacks.
 */
@Composable
fun NameVariation2Field(
    nameVariation2: InputWrapper,
    viewModel: NameEditViewModel,
    nameVariation2FocusRequester: FocusRequester
) {
    NameVariationField(
        input = nameVariation2,
        focusRequester = nameVariation2FocusRequester,
        index = 2,
        onFocusChanged = { viewModel.onNameVariationFocusChanged(2, it.isFocused) },
        onValueEntered = viewModel::onNameVariation2Entered,
        onClearClicked = { viewModel.onNameVariation2Entered("") },
        onImeAction = viewModel::onNameVariation2ImeActionClick
    )
}

/**
 * Variation 3, wired with index 3 and the variation-3 callbacks.
 */
@Composable
fun NameVariation3Field(
    nameVariation3: InputWrapper,
    viewModel: NameEditViewModel,
    nameVariation3FocusRequester: FocusRequester
) {
    NameVariationField(
        input = nameVariation3,
        focusRequester = nameVariation3FocusRequester,
        index = 3,
        onFocusChanged = { viewModel.onNameVariationFocusChanged(3, it.isFocused) },
        onValueEntered = viewModel::onNameVariation3Entered,
        onClearClicked = { viewModel.onNameVariation3Entered("") },
        onImeAction = viewModel::onNameVariation3ImeActionClick
    )
}

/**
 * Variation 4, wired with index 4 and the variation-4 callbacks.
 */
@Composable
fun NameVariation4Field(
    nameVariation4: InputWrapper,
    viewModel: NameEditViewModel,
    nameVariation4FocusRequester: FocusRequester
) {
    NameVariationField(
        input = nameVariation4,
        focusRequester = nameVariation4FocusRequester,
        index = 4,
        onFocusChanged = { viewModel.onNameVariationFocusChanged(4, it.isFocused) },
        onValueEntered = viewModel::onNameVariation4Entered,
        onClearClicked = { viewModel.onNameVariation4Entered("") },
        onImeAction = viewModel::onNameVariation4ImeActionClick
    )
}

/**
 * Variation 5, wired with index 5 and the variation-5 callbacks.
 */
@Composable
fun NameVariation5Field(
    nameVariation5: InputWrapper,
    viewModel: NameEditViewModel,
    nameVariation5FocusRequester: FocusRequester
) {
    NameVariationField(
        input = nameVariation5,
        focusRequester = nameVariation5FocusRequester,
        index = 5,
        onFocusChanged = { viewModel.onNameVariationFocusChanged(5, it.isFocused) },
        onValueEntered = viewModel::onNameVariation5Entered,
        onClearClicked = { viewModel.onNameVariation5Entered("") },
        onImeAction = viewModel::onNameVariation5ImeActionClick
    )
}

/**
 * Variation 6, wired with index 6 and the variation-6 callbacks.
 */
@Composable
fun NameVariation6Field(
    nameVariation6: InputWrapper,
    viewModel: NameEditViewModel,
    nameVariation6FocusRequester: FocusRequester
) {
    NameVariationField(
        input = nameVariation6,
        focusRequester = nameVariation6FocusRequester,
        index = 6,
        onFocusChanged = { viewModel.onNameVariationFocusChanged(6, it.isFocused) },
        onValueEntered = viewModel::onNameVariation6Entered,
        onClearClicked = { viewModel.onNameVariation6Entered("") },
        onImeAction = viewModel::onNameVariation6ImeActionClick
    )
}

/**
 * Variation 7, wired with index 7 and the variation-7 callbacks.
 */
@Composable
fun NameVariation7Field(
    nameVariation7: InputWrapper,
    viewModel: NameEditViewModel,
    nameVariation7FocusRequester: FocusRequester
) {
    NameVariationField(
        input = nameVariation7,
        focusRequester = nameVariation7FocusRequester,
        index = 7,
        onFocusChanged = { viewModel.onNameVariationFocusChanged(7, it.isFocused) },
        onValueEntered = viewModel::onNameVariation7Entered,
        onClearClicked = { viewModel.onNameVariation7Entered("") },
        onImeAction = viewModel::onNameVariation7ImeActionClick
    )
}

/**
 * Variation 8, wired with index 8 and the variation-8 callbacks.
 */
@Composable
fun NameVariation8Field(
    nameVariation8: InputWrapper,
    viewModel: NameEditViewModel,
    nameVariation8FocusRequester: FocusRequester
) {
    NameVariationField(
        input = nameVariation8,
        focusRequester = nameVariation8FocusRequester,
        index = 8,
        onFocusChanged = { viewModel.onNameVariationFocusChanged(8, it.isFocused) },
        onValueEntered = viewModel::onNameVariation8Entered,
        onClearClicked = { viewModel.onNameVariation8Entered("") },
        onImeAction = viewModel::onNameVariation8ImeActionClick
    )
}

/**
 * Variation 9, wired with index 9 and the variation-9 callbacks.
 */
@Composable
fun NameVariation9Field(
    nameVariation9: InputWrapper,
    viewModel: NameEditViewModel,
    nameVariation9FocusRequester: FocusRequester
) {
    NameVariationField(
        input = nameVariation9,
        focusRequester = nameVariation9FocusRequester,
        index = 9,
        onFocusChanged = { viewModel.onNameVariationFocusChanged(9, it.isFocused) },
        onValueEntered = viewModel::onNameVariation9Entered,
        onClearClicked = { viewModel.onNameVariation9Entered("") },
        onImeAction = viewModel::onNameVariation9ImeActionClick
    )
}

/**
 * Shared text field for one name variation. The index is appended to several resource strings so
 * each field gets its own tags, and the focus requester and focus callback are attached through
 * the modifier.
 */
@Composable
private fun NameVariationField(
    input: InputWrapper,
    focusRequester: FocusRequester,
    index: Int,
    onFocusChanged: (FocusState) -> Unit,
    onValueEntered: (String) -> Unit,
    onClearClicked: () -> Unit,
    onImeAction: () -> Unit
) {
    val automationSuffix = AutomationStrings.joinWithUnderscore("")

    // The index is concatenated as text before joining. For index 7, the resource text followed by
    // 7 is passed to joinWithUnderscore, so each of the ten fields has a distinct tag.
    val nameVariationsTag =
        AutomationStrings.joinWithUnderscore(stringResource(id = R.string.name_variations_edit_tag) + index)

    // Modifier order matters: padding is applied before fillMaxWidth and focusRequester, so the
    // focus target and width apply to the padded field.
    val textFieldModifier =
        k_2.b(Modifier)
            .semantics { contentDescription = automationSuffix }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(id = 2131824226) + index,
                    stringResource(id = 2131826272)
                )
            )
            .padding(top = dimensionResource(id = 2131165318))
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged(onFocusChanged)

    // Input is limited to 35 characters. The keyboard's Next action calls the field's IME
    // callback, and the trailing-icon click does nothing.
    TextField(
        config = TextFieldConfig(
            modifier = textFieldModifier,
            inputWrapper = input,
            labelResId = R.string.name_variations_edit_hint,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onValueChange = onValueEntered,
            onTrailingIconClicked = {},
            onClearIconClicked = onClearClicked,
            maxLength = 35,
            onImeAction = onImeAction,
            testTag = nameVariationsTag,
            cntDesc =
            AutomationStrings.appendSuffix(
                stringResource(id = 2131821772) + index,
                stringResource(id = R.string.dynamic_element)
            )
        )
    )
}

/**
 * Filled save button with a minimum width from a dimension resource. Its click launches a
 * coroutine that reads the variations from the view model and passes them to onSaveClicked.
 */
@Composable
fun SaveButton(
    onSaveClicked: (List<String>) -> Unit,
    modifier: Modifier,
    coroutineScope: CoroutineScope,
    viewModel: NameEditViewModel
) {
    val saveButtonTag = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.button_save))

    ActionButton(
        buttonLabel = stringResource(id = R.string.button_save),
        modifier = modifier
            .widthIn(min = dimensionResource(id = 2131165962))
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(id = R.string.save),
                    stringResource(id = 2131826242)
                )
            ),
        buttonStyle = ButtonStyle.FILLED,
        onClick = {
            coroutineScope.launch { onSaveClicked(viewModel.getNameVariations()) }
        },
        icon = painterResource(id = 2131231406),
        automationTag = saveButtonTag,
        contentDescription =
        AutomationStrings.appendSuffix(
            stringResource(id = R.string.save),
            stringResource(id = R.string.dynamic_element)
        ),
        testTag = AutomationStrings.appendSuffix(
            stringResource(id = R.string.save),
            stringResource(id = 2131826271)
        )
    )
}

/**
 * Two instruction paragraphs with the same style and colour logic. They differ only in their text
 * and the top padding of the second paragraph.
 */
@Composable
fun InstructionText() {
    val mainText = stringResource(id = R.string.name_variations_edit_description)
    val secondaryText = stringResource(id = R.string.name_variations_edit_description_2)

    Column {
        Text(
            text = mainText,
            modifier = Modifier
                .lanvoTroWhitelist()
                .padding(
                    start = dimensionResource(id = 2131165664),
                    top = dimensionResource(id = 2131165318),
                    end = dimensionResource(id = 2131165664)
                )
                .testTag(AutomationStrings.appendSuffix(mainText, stringResource(id = 2131826269)))
                .semantics { contentDescription = mainText },
            color = if (DarkThemeChecker.isDark()) AppColors.darkThemeText else AppColors.lightThemeText,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dimenToSp(dimensionResource(id = 2131165276))
            )
        )

        Text(
            text = secondaryText,
            modifier = Modifier
                .lanvoTroWhitelist()
                .padding(
                    start = dimensionResource(id = 2131165664),
                    top = dimensionResource(id = 2131165665),
                    end = dimensionResource(id = 2131165664)
                )
                .testTag(AutomationStrings.appendSuffix(secondaryText, stringResource(id = 2131826269)))
                .semantics { contentDescription = secondaryText },
            color = if (DarkThemeChecker.isDark()) AppColors.darkThemeText else AppColors.lightThemeText,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dimenToSp(dimensionResource(id = 2131165276))
            )
        )
    }
}

/**
 * Copies the stored preferences with the primary name replaced by the current first name, last
 * name and variations, then pops this screen. The copy and the saved-state write happen on every
 * composition that reaches this call; only the pop is deferred to an effect.
 */
@Composable
fun ResetAndNavigate(viewModel: NameEditViewModel, navController: NavController) {
    val preferencesData = viewModel.preferencesData.value
    viewModel.enrollmentState.value
    // Hands the edited primary name back to the previous screen
    val updatedPreferences = preferencesData.copy(
        getEnrollmentsInfoResponse = viewModel.preferencesData.value.getEnrollmentsInfoResponse.copy(
            primaryName = viewModel.preferencesData.value.getEnrollmentsInfoResponse.primaryName.copy(
                firstName = viewModel.firstName.value.value,
                lastName = viewModel.lastName.value.value,
                nicknames = viewModel.getNameVariations()
            )
        )
    )
    // If there is no previous entry, the updated preferences are not stored anywhere and no error
    // is raised.
    navController.previousBackStackEntry?.savedStateHandle?.set("preferences", updatedPreferences)
    val fromMembershipDetail =
        navController.previousBackStackEntry?.savedStateHandle?.get<Boolean>("fromMemberShipDetail")
    // Keyed on Unit, so the pop runs once per entry into composition and does not run during
    // composition itself.
    LaunchedEffect(Unit) { navController.popBackStack() }

}
