/*
 * Renders the edit-email page as Compose functions, with EditEmailScreen building the scaffold and
 * placing the smaller composables in one scrolling column. Typed text goes to the view model
 * through onEmailAddressEntered, and the field reads it back from the emailInput flow, so the view
 * model owns the input state. Pressing submit launches updateEmail on a remembered scope. The
 * screen then reacts to uiState by showing a loading dialog, showing a snackbar on error, or
 * popping back when the response code is "0". Each emission on the view model's actions flow
 * clears focus and hides the keyboard.
 */
@file:JvmName("EditEmailScreenKt")

package app.deleteprofile

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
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
import app.moremenu.actions.reportProfileMenuEvent as trackScreenView
import app.coroutines2.EditEmailViewModel
import app.support.buildTestTag
import app.support.dpToSp
import app.support.joinWithUnderscore
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.AppButton
import app.ui.TextField as AppTextField
import components.TopBar as AppTopBar
import app.ui.LoadingDialog
import app.ui.AppScaffold as ThemedScaffold
import buttons.ButtonStyle
import app.ui.input.InputErrorMessage
import app.ui.theme2.AppColors.Companion.DarkDividerColor
import app.ui.theme2.AppColors.Companion.DarkSecondaryText as DarkSecondaryTextColor
import app.ui.theme2.AppColors.Companion.lightSecondaryText as LightSecondaryTextColor
import coil3.compose.k_2
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TopBarDivider() {
    // The divider under the top bar is only drawn in the dark theme.
    if (isAppInDarkTheme()) {
        HorizontalDivider(
            modifier = k_2.c(Modifier.fillMaxWidth()),
            thickness = dimensionResource(2131166000),
            color = DarkDividerColor
        )
    }
}

/**
 * Centered, underlined text that pops the back stack when tapped, with the pop launched on the
 * scope the caller passes in.
 */
@Composable
fun SecondaryActionLink(
    navController: NavController,
    modifier: Modifier,
    userDataPreference: UserDataPreference,
    coroutineScope: CoroutineScope
) {
    // The same string resource is read twice: joined through joinWithUnderscore for the content
    // description, and plain for the visible text.
    val linkDescription = joinWithUnderscore(stringResource(2131821261))
    val linkText = stringResource(2131821261)
    val linkStyle = MaterialTheme.typography.titleMedium
    Text(
        text = linkText,
        modifier = modifier
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth()
            .clickable {
                coroutineScope.launch {
                    navController.popBackStack()
                }
            }
            .semantics { contentDescription = linkDescription }
            .testTag(buildTestTag(stringResource(2131821264), stringResource(2131826242))),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = linkStyle
    )
}

/**
 * The values source, newEmail and itemName are passed unchanged to updateEmail on submit, while
 * oldEmail is only shown read-only by EmailSection.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun EditEmailScreen(
    oldEmail: String?,
    navController: NavController,
    viewModel: EditEmailViewModel,
    source: String?,
    newEmail: String?,
    itemName: String?,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit
) {
    val actionFlow = viewModel.actions
    val visibleEmail by viewModel.emailInput.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // uiState is a Compose State, so reading its value here recomposes the screen when it changes.
    val editEmailState = viewModel.uiState.value
    // Keyed on the flow and the lifecycle owner, so the wrapper is rebuilt only when either
    // changes. flowWithLifecycle collects upstream only while the lifecycle is at least STARTED,
    // and it cancels collection when the lifecycle drops below that.
    val lifecycleAwareActions = remember(actionFlow, lifecycleOwner) {
        actionFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val editEmailFocusHandler = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    // The emitted value is ignored, so any action runs the same three steps: clear focus, release
    // the field's captured focus and hide the soft keyboard. The keyboard controller can be null,
    // and then only the focus steps run.
    LaunchedEffect(Unit) {
        lifecycleAwareActions.collect {
            focusManager.clearFocus()
            editEmailFocusHandler.freeFocus()
            keyboardController?.hide()
        }
    }
    // Computed once here and passed down, so the field's content description and test tag come
    // from the screen rather than from EmailTextField.
    val currentEmailId = joinWithUnderscore(stringResource(2131822714))
    val emailFieldTestTag = buildTestTag(stringResource(2131822715), stringResource(2131826272))
    // Keyed on Unit, so the screen view is reported once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        // Analytics call here.
        trackScreenView(
            viewModel.userDataPreference.value,
            "Profile Menu (known): Personal Information - Edit Email Page"
        )
    }
    ThemedScaffold(topBar = {
        EditEmailTopBar(navController)
    }) {
        TopBarDivider()
        // Here, it is the inner padding supplied by the scaffold, which keeps the content clear of
        // the top bar.
        Box(modifier = k_2.c(Modifier.padding(it))) {
            // The padding comes before verticalScroll, so the margins stay fixed while the
            // column's content scrolls inside them.
            Column(
                modifier = k_2.c(Modifier.fillMaxWidth().fillMaxHeight())
                    .padding(
                        start = dimensionResource(2131165318),
                        end = dimensionResource(2131165318),
                        bottom = dimensionResource(2131165318)
                    )
                    .verticalScroll(rememberScrollState())
            ) {
                PageTitle()
                EmailSection(oldEmail)
                EmailTextField(editEmailFocusHandler, viewModel, visibleEmail, currentEmailId, emailFieldTestTag)
                EmailInputMessage(viewModel, visibleEmail)
                Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165317)))
                SubmitButton(
                    modifier = Modifier.padding(start = dimensionResource(2131165318))
                ) {
                    // Launched on the composition-bound scope, so the call is cancelled if the
                    // screen leaves composition. The outcome is read from uiState below, not from
                    // this call.
                    coroutineScope.launch {
                        viewModel.updateEmail(source, newEmail, itemName)
                    }
                }
                Box(modifier = Modifier.padding(start = dimensionResource(2131165318))) {
                    SecondaryActionLink(
                        navController,
                        Modifier.align(Alignment.TopCenter),
                        viewModel.userDataPreference.value,
                        coroutineScope
                    )
                }
            }
        }
    }
    // Checked after the scaffold, so the dialog draws over it. Loading takes priority over error,
    // and the success branch runs only when neither flag is set. For example, isLoading false,
    // isError false and responseCode "0" pops back, while a null response or any other code adds
    // nothing.
    if (editEmailState.isLoading) {
        LoadingDialog {}
    } else if (editEmailState.isError) {
        val errorMessage = stringResource(2131825379)
        // This runs once while the error branch stays in composition. If isError turns false and
        // then true again, the branch leaves and re-enters, so the snackbar shows again.
        LaunchedEffect(Unit) {
            showSnackBar(errorMessage, SnackbarDuration.Short, "")
        }
    } else if (editEmailState.editProfileResponse?.responseCode == "0") {
        // Once the branch is composed, the pop runs inside an effect instead of during
        // composition, so it happens once rather than on every recomposition.
        LaunchedEffect(Unit) {
            navController.popBackStack()
        }
    }
}

/**
 * Binds the text field to the view model. Each edit goes to onEmailAddressEntered, the clear icon
 * sends an empty string through the same path, focus changes go to onEmailFocusChanged, and the
 * Done key calls onEditEmailImeClick.
 */
@Composable
fun EmailTextField(
    editEmailFocusHandler: FocusRequester,
    viewModel: EditEmailViewModel,
    visibleEmail: InputWrapper,
    currentEmailId: String,
    emailFieldTestTag: String
) {
    // focusRequester is attached so that the screen's FocusRequester, which is freed on each
    // action, targets this field.
    val modifier = Modifier
        .focusRequester(editEmailFocusHandler)
        .padding(top = dimensionResource(2131165318))
        .fillMaxWidth()
        .onFocusChanged { viewModel.onEmailFocusChanged(it) }
    val emailFieldModifier = k_2.b(
        modifier
            .semantics { contentDescription = currentEmailId }
            .testTag(emailFieldTestTag)
    )
    // The resource id given here also backs currentEmailId and the submit button's content
    // description. The displayed value and its error come from visibleEmail, which the caller
    // collects from emailInput.
    AppTextField(
        TextFieldConfig(
            emailFieldModifier,
            "",
            visibleEmail,
            2131822714,
            KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            onValueChange = viewModel::onEmailAddressEntered,
            onTrailingIconClicked = {},
            onClearIconClicked = { viewModel.onEmailAddressEntered("") },
            trailingIcon = null,
            maxLength = 0,
            onImeAction = viewModel::onEditEmailImeClick,
            cntDesc = currentEmailId
        )
    )
}

/**
 * A top bar with a back icon and a title. Back calls popBackStack directly, whereas
 * SecondaryActionLink launches its pop on a coroutine scope.
 */
@Composable
fun EditEmailTopBar(navController: NavController) {
    val title = stringResource(2131822642)
    val backIcon = painterResource(2131231332)
    val backDescription = joinWithUnderscore(stringResource(2131821146))
    val titleDescription = joinWithUnderscore(stringResource(2131822641))
    val backLabel = stringResource(2131821144)
    val titleLabel = stringResource(2131822643)
    AppTopBar(
        backDescription = backDescription,
        titleDescription = titleDescription,
        icon = backIcon,
        title = title,
        onBackClick = { navController.popBackStack() },
        backLabel = backLabel,
        titleLabel = titleLabel
    )
}

/**
 * The heading's line height comes from a dimension resource converted through dpToSp, so the text
 * spacing follows that dp value.
 */
@Composable
fun PageTitle() {
    val headingTitleCDSCompose = joinWithUnderscore(stringResource(2131822770))
    val headingTitleText = stringResource(2131822770)
    Text(
        text = headingTitleText,
        modifier = k_2.c(
            Modifier
                .padding(top = dimensionResource(2131165436))
                .semantics { contentDescription = headingTitleCDSCompose }
                .testTag(buildTestTag(stringResource(2131822716), stringResource(2131826254)))
        ),
        style = MaterialTheme.typography.bodyLarge.copy(
            lineHeight = dpToSp(dimensionResource(2131165317))
        )
    )
}

/**
 * Shows visibleEmail.error inside a padded box, animating it in and out according to the view
 * model's showEmailMessage value.
 */
@Composable
fun EmailInputMessage(
    viewModel: EditEmailViewModel,
    visibleEmail: InputWrapper
) {
    AnimatedVisibility(visible = viewModel.showEmailMessage.value) {
        Box(modifier = Modifier.padding(end = dimensionResource(2131165318))) {
            InputErrorMessage(visibleEmail.error)
        }
    }
}

/**
 * A filled button with an icon whose click handler comes from the caller, so the button itself
 * never touches the view model.
 */
@Composable
fun SubmitButton(modifier: Modifier, onClick: () -> Unit) {
    val submitEmailCDS = joinWithUnderscore(stringResource(2131822714))
    val submitEmailText = stringResource(2131822157)
    AppButton(
        submitEmailText,
        modifier
            .padding(top = dimensionResource(2131165274))
            .semantics { contentDescription = submitEmailCDS }
            .testTag(buildTestTag(stringResource(2131822715), stringResource(2131826242))),
        ButtonStyle.FILLED,
        onClick,
        painterResource(2131231406)
    )
}

/**
 * Shows a heading and the current email merged into one accessibility node, so screen readers read
 * both texts together. The heading colour switches between the dark and light secondary text
 * colours according to the theme.
 */
@Composable
fun EmailSection(email: String?) {
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .padding(top = dimensionResource(2131165390))
    ) {
        val headingTextCDS = joinWithUnderscore(stringResource(2131822235))
        val emailCDS = joinWithUnderscore(email!!)
        val emailHeadingText = stringResource(2131822235)
        Text(
            text = emailHeadingText,
            modifier = Modifier
                .semantics { contentDescription = headingTextCDS }
                .testTag(buildTestTag(stringResource(2131822224), stringResource(2131826254))),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (isAppInDarkTheme()) DarkSecondaryTextColor else LightSecondaryTextColor
            )
        )
        Text(
            text = email,
            modifier = k_2.b(
                Modifier
                    .padding(top = dimensionResource(2131165394))
                    .semantics { contentDescription = emailCDS }
                    .testTag(buildTestTag(stringResource(2131822225), stringResource(2131826271)))
            ),
            style = MaterialTheme.typography.titleMedium.copy(
                lineHeight = dpToSp(dimensionResource(2131165390))
            )
        )
    }
}
