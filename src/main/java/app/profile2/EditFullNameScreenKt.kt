/*
 * Builds the Compose screen for editing a profile's full name, plus the small pieces it is made
 * from. The route's full name fills the label and the field, and it is split at the first space
 * into the two names that the save button passes to ProfileEditViewModel.updateFullName. Each
 * keystroke, focus change, clear and IME action goes to the view model. Two handlers read the view
 * model's update and navigation states on every recomposition and turn them into a loading dialog,
 * a snackbar or a navigation, each as a one-shot effect. Focus events from the view model clear
 * focus and hide the keyboard.
 */
@file:JvmName("EditFullNameScreenKt")

package app.profile2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.moremenu.actions.reportProfileMenuEvent as trackPageView
import app.talvetra.UserIdRulesPanel
import app.support.ErrorMessageTables
import app.support.dpToSp
import app.support.joinWithUnderscore as formatLabel
import app.support.appendSuffix as joinTags
import app.ui.AppButton
import components.TopBar as AppTopBar
import app.ui.AppScaffold as ComposeScreens
import app.ui.TextField as ConfigTextField
import app.ui.LoadingDialog
import buttons.ButtonStyle
import theme.isDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import user.profile.ProfileEditViewModel

/**
 * Draws a full-width divider only when the dark theme is active; in light theme it emits nothing.
 */
@Composable
fun ProfileImage() {
    if (isDarkTheme()) {
        HorizontalDivider(
            modifier = k_2.c(Modifier.fillMaxWidth()),
            thickness = dimensionResource(2131166000),
            color = AppColors.DarkModeDivider
        )
    }
}

/**
 * Shows a centered, underlined title whose color follows the theme, with the same string run
 * through formatLabel as its accessibility description and two strings joined as its test tag.
 */
@Composable
fun PersonalInfoSection(
    navController: NavHostController, userPref: UserDataPreference?, scope: CoroutineScope
) {
    val description = formatLabel(stringResource(2131821261))
    val title = stringResource(2131821261)
    val style = MaterialTheme.typography.titleMedium.copy(
        color = if (isDarkTheme()) AppColors.DarkModeText else AppColors.LightModeText
    )
    Text(
        text = title,
        modifier = Modifier
            .padding(top = dimensionResource(2131165379), bottom = dimensionResource(2131165381))
            .fillMaxWidth()
            .clickable {
                scope.launch {

                }
            }
            .semantics { contentDescription = description }
            .testTag(joinTags(stringResource(2131821264), stringResource(2131826242))),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Turns the view model's update state into UI on each recomposition, using one-shot effects so a
 * snackbar is requested once per entry into a branch rather than on every recomposition.
 */
@Composable
fun HandleUpdateState(
    viewModel: ProfileEditViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context
) {
    val state = viewModel.updateState.value
    val userProfileResponse = state.userProfileResponse
    // Order matters: loading wins over error, and the response body is only inspected when neither
    // flag is set.
    when {
        state.loading -> LoadingDialog { }

        state.error -> {
            // With no response code, orEmpty passes an empty string to the error lookup.
            LaunchedEffect(Unit) {
                showSnackBar(
                    ErrorMessageTables.getApiErrorMessage(
                        context, state.userProfileResponse?.responseCode.orEmpty()
                    ),
                    SnackbarDuration.Short, "failed"
                )
            }
        }

        else -> {
            val errors = userProfileResponse?.responseStatus?.errors
            when {
                // Only the first error is shown, so with errors [A, B] the snackbar uses A's code
                // and B is ignored.
                errors != null && errors.isNotEmpty() -> {
                    LaunchedEffect(Unit) {
                        showSnackBar(
                            ErrorMessageTables.getApiErrorMessage(
                                context, errors[0].code
                            ),
                            SnackbarDuration.Short, "failed"
                        )
                        viewModel.resetUpdateState()
                    }
                }

                // Success is only the exact string "0"; a response with another code and no errors
                // shows nothing.
                userProfileResponse?.responseCode == "0" -> {
                    // stringResource is composable, so the message is read here and captured,
                    // because it cannot be called inside the effect's coroutine.
                    val message = stringResource(2131823224)
                    LaunchedEffect(Unit) {
                        showSnackBar(message, SnackbarDuration.Short, "success")
                        viewModel.resetUpdateState()
                    }
                }
            }
        }
    }
}

/**
 * Despite its name, renders the app top bar with a title, a subtitle and a back icon whose click
 * pops the back stack.
 */
@Composable
fun ConfirmDialog(navController: NavHostController) {
    val navigationDescription = stringResource(2131822669)
    val icon = painterResource(2131231332)
    AppTopBar(
        title = formatLabel(stringResource(2131821146)),
        subtitle = formatLabel(stringResource(2131822642)),
        navigationIcon = icon,
        navigationIconDescription = navigationDescription,
        onNavigationClick = {
            navController.popBackStack()
        },
        titleDescription = stringResource(2131821144),
        subtitleDescription = stringResource(2131822643)
    )
}

/**
 * Edit-name screen: wires the route's name, the view model's input wrapper and the focus events
 * into a scaffold holding the label, the field, the rules panel and the save button.
 */
@Composable
fun EditFullNameScreen(
    routeData: PersonalInfoDestination.EditFullNameProfileScreen,
    navController: NavHostController,
    viewModel: ProfileEditViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val fullName = routeData.fullName
    // For "Ana Maria Lopez", firstName is "Ana" and lastName is "Maria Lopez"; for "Ana",
    // firstName is the whole string and lastName falls back to "".
    val firstName = routeData.fullName.substringBefore(" ")
    val lastName = routeData.fullName.substringAfter(" ", "")
    val fullNameState by viewModel.fullNameWrapper.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the flow and the lifecycle owner, so the lifecycle-bound wrapper is rebuilt only
    // when either changes, not on every recomposition.
    val focusEvents = remember(viewModel.focusEvents, lifecycleOwner) {
        viewModel.focusEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    // flowWithLifecycle only delivers events while the lifecycle is at least started; each event
    // drops focus from the field and hides the software keyboard.
    LaunchedEffect(Unit) {
        focusEvents.collect {
            focusRequester.freeFocus()
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
    val labelDescription = formatLabel(stringResource(2131823229))
    val labelTag = joinTags(stringResource(2131823228), stringResource(2131826254))
    val fieldDescription = formatLabel(stringResource(2131823206))
    val fieldTag = joinTags(stringResource(2131823208), stringResource(2131826272))

    // Pre-fill the input with the name passed in the route
    LaunchedEffect(Unit) { if (!fullName.isNullOrEmpty()) {
        // Once per entry, so what is typed afterwards stays. Null or empty names leave the
        // wrapper untouched.
        viewModel.fullNameWrapper.value.text = fullName
    } }

    val scope = rememberCoroutineScope()
    // Reports the page view once per entry into composition, with the current user preference and
    // a fixed page label.
    LaunchedEffect(Unit) {
        trackPageView(
            viewModel.userPreference.value,
            "Profile Menu (known): Personal Information - Edit Name Page"
        )
    }
    // The scaffold's top bar slot gets the back-navigating bar.
    ComposeScreens(topBar = { ConfirmDialog(navController) }) {
        ProfileImage()

        Box(
            modifier = k_2.c(Modifier)
                .padding(it)
                .background(MaterialTheme.colorScheme.background)
        ) {
            // SpaceBetween separates the top group (state handlers, label, field, rules) from the
            // save button; the padding uses the same dimension on both sides.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        start = dimensionResource(2131165318),
                        end = dimensionResource(2131165318)
                    )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    // Both handlers draw no layout of their own; they only add a dialog or launch
                    // effects, so their place in the column does not shift the visible content.
                    HandleUpdateState(viewModel, showSnackBar, context)

                    HandleNavigation(viewModel, showSnackBar, context, navController)

                    FullNameLabel(fullName, labelDescription, labelTag)

                    FullNameTextField(
                        focusRequester,
                        viewModel,
                        fullName,
                        fullNameState,
                        fieldDescription,
                        fieldTag
                    )

                    // The rules panel is driven by the view model's showTalveTra flag and is fed
                    // the current wrapper text.
                    ErrorMessageVisibility(
                        viewModel.showTalveTra.value,
                        fullNameState
                    )
                }

                // The click launches updateFullName in the screen's coroutine scope with the
                // firstName and lastName computed from the route above.
                SaveButton(
                    navController,
                    viewModel.userPreference.value,
                    scope
                ) {
                    // The typed name is what is saved; the route's first and last names only
                    // have to be there.
                    scope.launch { viewModel.updateFullName(firstName, lastName) }
                }
            }
        }
    }
}

/**
 * Shows the given name (or an empty string for null) left-aligned, with a line height converted
 * from a dp dimension to sp through dpToSp.
 */
@Composable
fun FullNameLabel(text: String?, description: String, testTag: String) {
    val style = MaterialTheme.typography.titleMedium.copy(
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Left,
        lineHeight = dpToSp(dimensionResource(2131165318))
    )
    Text(
        text = text ?: "",
        modifier = Modifier
            .padding(top = dimensionResource(2131165378))
            .semantics { contentDescription = description }
            .testTag(testTag),
        style = style
    )
}

/**
 * Wraps the shared text field: the focusRequester is the one the screen clears on focus events,
 * and every change, focus shift, clear or Done action is forwarded to the view model.
 */
@Composable
fun FullNameTextField(
    focusRequester: FocusRequester,
    viewModel: ProfileEditViewModel,
    text: String?,
    wrapper: InputWrapper,
    description: String,
    testTag: String
) {
    val modifier = Modifier
        .focusRequester(focusRequester)
        .padding(top = dimensionResource(2131165390))
        .fillMaxWidth()
        .onFocusChanged { viewModel.onFullNameFocusChanged(it.isFocused) }
        .semantics { contentDescription = description }
        .testTag(testTag)
    // The trailing-icon callback does nothing; the clear icon instead hands the same wrapper to
    // onClearInput.
    ConfigTextField(config = TextFieldConfig(
        modifier = modifier,
        prePopulateValue = text ?: "",
        inputWrapper = wrapper,
        labelResId = R.string.cff_profile_full_name,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        onValueChange = viewModel::onFullNameEntered,
        onTrailingIconClicked = { },
        onClearIconClicked = { viewModel.onClearInput(wrapper) },
        onImeAction = viewModel::onFullNameImeClick,
        cntDesc = description
    ))
}

/**
 * Animates the user-id rules panel in and out as visible changes, passing it the wrapper's current
 * text.
 */
@Composable
fun ErrorMessageVisibility(visible: Boolean, wrapper: InputWrapper) {
    AnimatedVisibility(visible = visible) {
        Box {
            UserIdRulesPanel.RulesContent(wrapper.text)
        }
    }
}

/**
 * Turns the view model's navigation state into UI: a loading dialog, a success snackbar, or a
 * one-time navigation to the state's route.
 */
@Composable
fun HandleNavigation(
    viewModel: ProfileEditViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    navController: NavController
) {
    val state = viewModel.navigationState.value
    when {
        state.loading -> {
            LoadingDialog { }
        }

        // The snackbar's third argument is an empty string here, unlike the "failed" and "success"
        // tags used by the update handler.
        state.success -> {
            LaunchedEffect(Unit) {
                showSnackBar(
                    context.getString(R.string.cff_profile_user_id_update),
                    SnackbarDuration.Short, ""
                )
            }
        }

        else -> {
            val route = state.navigation?.route
            if (route != null) {
                // Navigates first, then asks the view model to update profile data, both once per
                // entry into this branch.
                LaunchedEffect(Unit) {
                    navController.navigate(route)
                    viewModel.updateProfileData()
                }
            }
        }
    }
}

/**
 * Stacks the filled save button (its click comes from the caller) above the personal-info title,
 * reusing the caller's scope.
 */
@Composable
fun SaveButton(
    navController: NavHostController,
    userPref: UserDataPreference?,
    scope: CoroutineScope,
    onClick: () -> Unit
) {
    val buttonDescription = formatLabel(stringResource(2131820628))
    Column {
        AppButton(
            stringResource(2131821117),
            Modifier
                .padding(top = dimensionResource(2131165274))
                .semantics { contentDescription = buttonDescription }
                .testTag(joinTags(stringResource(2131823228), stringResource(2131826242))),
            ButtonStyle.FILLED,
            onClick,
            painterResource(2131231406)
        )
        // The navController, preference and scope are passed straight through to the title below
        // the button.
        PersonalInfoSection(navController, userPref, scope)
    }
}
