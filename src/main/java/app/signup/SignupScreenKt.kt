/*
 * Builds the Compose UI of the sign-up agreement screen. renderScreen resolves the selected
 * country from the configured locale and the supported countries. It then lays out, in a scrolling
 * column, a title, a subtitle, an embedded country view, the re-accept row, an optional withdrawal
 * row, an agreement error message and a submit button. Beside the layout it calls SignUpEvents and
 * renderAuthState, which react to the view model's sign-up state with a loader, a logged failure
 * and snackbar, or navigation after social login. The rows only read checked, error and enabled
 * flags from SignUpUTAState and report toggles to SignUpUTAEvent, so the new values reach the
 * screen through the state.
 */
@file:JvmName("SignupScreenKt")

package app.signup

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver as LocaleUtils
import app.support.automationTag
import app.support.dpToSp
import app.support.ErrorMessageTables.getErrorMessage
import app.support.Analytics.logEvent as trackAction
import app.emailverification.SignUpViewModel
import app.nav.Logger2.logEvent
import app.login.ui3.navigateAfterLoginSuccessScreen as navigateAfterLogin
import theme.isDarkTheme
import buttons.ButtonStyle
import app.ui.components.AgreementErrorMessage
import app.ui.AppButton
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.LoadingDialog as LoadingOverlay
import app.ui.theme2.AppColors
import signup.uta.SignUpUTAEvent
import signup.uta.SignUpUTAState
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.globalization.model.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.text.font.FontWeight

/**
 * Reacts to the sign-up state: shows a loader, reports a failure, or completes a social login.
 */
@Composable
fun renderAuthState(
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController,
    state: SignUpUTAState,
    events: SignUpUTAEvent,
    viewModel: SignUpViewModel,
) {
    // The scope is remembered across recompositions and handed to handleSocialLoginResponse, so
    // work launched in it is cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Read once per composition; every branch below works from this single snapshot of the sign-up
    // state.
    val currentSelection = state.signUpState.value
    val errorCode = currentSelection.errorCode
    // Branches are checked in order, so loading wins over an error code, an error code over a
    // login response, and a login response over a user list; with none set, nothing is shown.
    // Example: loading true with an error code set shows only the overlay, and the failure is
    // logged only after loading turns false.
    when {
        currentSelection.loading -> {
            // The dismiss callback does nothing, so the overlay stays until loading clears and
            // this branch leaves composition.
            LoadingOverlay(onDismissRequest = {})
        }
        errorCode != null -> {
            // Keyed on the error code, the failure is logged once per error code while this branch
            // stays in composition.
            LaunchedEffect(errorCode) {
                logEvent("Signup UTA failure").send()
            }
            // The error code is mapped to a display string during composition so the effect below
            // can capture the result.
            val genericMessage = getErrorMessage(LocalContext.current, errorCode)
            // Keyed on Unit, the snackbar is shown once when this branch enters composition; a
            // different error code arriving while the branch stays composed relaunches the logging
            // effect above but not this one.
            LaunchedEffect(Unit) {
                showSnackBar(genericMessage, SnackbarDuration.Long, "")
            }
        }
        currentSelection.loginResponse != null -> {
            // Runs once when a login response appears; the view model receives the current
            // selection, state, events, navigation, context and the remembered scope so it can
            // carry the flow on.
            LaunchedEffect(Unit) {
                viewModel.handleSocialLoginResponse(
                    currentSelection,
                    state,
                    events,
                    navController,
                    context,
                    coroutineScope,
                )
            }
        }
        currentSelection.userList != null -> {
            // Once a user list is present, the success is tracked and logged, then navigation
            // proceeds with the flag set to true.
            LaunchedEffect(Unit) {
                trackAction("Social Login: Success! You are now logged in Toast", null)
                logEvent("Social login success from SignUp screen").send()
                navigateAfterLogin(navController, true)
            }
        }
    }
}

/**
 * Top bar of the sign-up screen, followed by a divider in dark theme.
 */
@Composable
fun renderActionButton(navController: NavHostController) {
    Column(modifier = Modifier) {
        val backIcon = painterResource(2131231331)
        val title = stringResource(2131825028)
        // The test tag is built from the same localized string as the visible title, so the tag
        // follows the current language.
        val titleTag = automationTag(stringResource(2131825028))
        val navigationTag = automationTag(stringResource(2131821146))
        val titleDescription = stringResource(2131825043)
        val navigationDescription = stringResource(2131821144)
        // Back navigation pops the back stack, and the actions slot is left empty.
        AppTopBar(
            navigationTag = navigationTag,
            titleTag = titleTag,
            navigationIcon = backIcon,
            title = title,
            onNavigationClick = { navController.popBackStack() },
            navigationDescription = navigationDescription,
            titleDescription = titleDescription,
            actions = {},
        )
        // The divider is drawn only in dark theme; in light theme the bar sits directly on the
        // content.
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1f),
                thickness = dimensionResource(2131166000),
                color = AppColors.DividerGray,
            )
        }
    }
}

/**
 * Checkbox of the re-accept agreement row; the unchecked box turns to the error color on error.
 */
@Composable
fun renderCheckbox(checked: Boolean, isError: Boolean, enabled: Boolean) {
    val automationLabel = automationTag(stringResource(2131826720))
    val automationDesc = automationTag(stringResource(2131825169), stringResource(2131826244))
    // onCheckedChange is null, so the checkbox takes no clicks itself; the enclosing toggleable
    // Row handles the tap and announces the Checkbox role, which makes the whole row one touch
    // target.
    Checkbox(
        checked = checked,
        onCheckedChange = null,
        modifier =
            Modifier
                .semantics { contentDescription = automationLabel }
                .testTag(automationDesc),
        enabled = enabled,
        colors =
            if (isError) {
                // On error only the unchecked color is overridden, so a checked box with an error
                // keeps the default checked color.
                CheckboxDefaults.colors(uncheckedColor = AppColors.ErrorRed)
            } else {
                // Without an error, the checked fill follows the theme and the checkmark is white.
                CheckboxDefaults.colors(
                    checkedColor = if (!isDarkTheme()) AppColors.Primary else AppColors.PrimaryDark,
                    checkmarkColor = AppColors.White,
                )
            },
    )
}

/**
 * Toggleable row to re-accept the agreement.
 */
@Composable
fun renderOptionRow(state: SignUpUTAState, events: SignUpUTAEvent, showValidation: Boolean) {
    // The row never writes this state; a toggle must be applied by onReAcceptUtaChanged to
    // reAcceptUTACheckedState before the checkbox changes.
    val reAcceptState = state.reAcceptUTACheckedState
    // toggleable makes the full row clickable. onValueChange receives the negation of the current
    // isChecked value (false gives true) and passes it with the state to the event handler.
    Row(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .padding(top = dimensionResource(2131165390))
                .toggleable(
                    value = reAcceptState.value.isChecked,
                    role = Role.Checkbox,
                    onValueChange = { checked -> events.onReAcceptUtaChanged(state, checked) },
                ),
    ) {
        renderCheckbox(
            reAcceptState.value.isChecked,
            reAcceptState.value.hasError,
            reAcceptState.value.enabled,
        )
        // showValidation picks which of two label strings is shown; renderScreen always passes
        // true.
        renderOptionLabel(reAcceptState.value.hasError, reAcceptState.value.enabled, showValidation)
    }
}

/**
 * Label of the re-accept agreement row; its color follows theme, error and enabled state.
 */
@Composable
fun renderOptionLabel(isError: Boolean, enabled: Boolean, showValidation: Boolean) {
    val configuration = LocalConfiguration.current
    // The automation label and the visible text come from the same resource choice, so both switch
    // together with showValidation.
    val automationLabel = automationTag(stringResource(if (showValidation) 2131826017 else 2131825168))
    val label = stringResource(if (showValidation) 2131826017 else 2131825168)
    val textStyle =
        MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165862)),
            lineHeight = dpToSp(dimensionResource(2131165443)),
        )
    // An error shows the error color in both themes. Without an error, the two grays swap between
    // themes: in light theme an enabled label is GrayDark, while in dark theme an enabled label is
    // GrayLight. Example: dark theme, no error, disabled gives GrayDark.
    val textColor =
        when {
            !isDarkTheme() && isError -> AppColors.ErrorRed
            !isDarkTheme() && !isError && !enabled -> AppColors.GrayLight
            !isDarkTheme() && !isError && enabled -> AppColors.GrayDark
            isDarkTheme() && isError -> AppColors.ErrorRed
            isDarkTheme() && !isError && !enabled -> AppColors.GrayDark
            isDarkTheme() && !isError && enabled -> AppColors.GrayLight
            else -> AppColors.ErrorRed
        }
    val startPadding = dimensionResource(2131165659)
    // In landscape the bottom padding matches the start padding.
    val bottomPadding =
        dimensionResource(2131165659).takeIf {
            // takeIf yields the dimension only when the predicate holds and null otherwise, and
            // the elvis then substitutes the portrait bottom padding.
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        } ?: dimensionResource(2131165435)
    // The test tag is formatted from a template resource, with this row's name string as the
    // argument.
    Text(
        text = label,
        modifier =
            Modifier
                .padding(start = startPadding, bottom = bottomPadding)
                .semantics { contentDescription = automationLabel }
                .testTag(stringResource(2131826269, stringResource(2131825169))),
        color = textColor,
        style = textStyle,
    )
}

/**
 * Toggleable withdrawal row.
 */
@Composable
fun renderOptionGroup(state: SignUpUTAState, events: SignUpUTAEvent) {
    // Same pattern as the re-accept row, but bound to withdrawalCheckedState and
    // onWithdrawalChanged, and with no validation variant of the label.
    val withdrawChecked = state.withdrawalCheckedState
    Row(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .padding(top = dimensionResource(2131165390))
                .toggleable(
                    value = withdrawChecked.value.isChecked,
                    role = Role.Checkbox,
                    onValueChange = { checked -> events.onWithdrawalChanged(state, checked) },
                ),
    ) {
        renderSecondaryCheckbox(
            withdrawChecked.value.isChecked,
            withdrawChecked.value.hasError,
            withdrawChecked.value.enabled,
        )
        renderSecondaryLabel(withdrawChecked.value.hasError, withdrawChecked.value.enabled)
    }
}

/**
 * Checkbox of the withdrawal row.
 */
@Composable
fun renderSecondaryCheckbox(checked: Boolean, isError: Boolean, enabled: Boolean) {
    val automationLabel = automationTag(stringResource(2131826720))
    // This test tag differs from the re-accept checkbox's only in the name resource, so tests can
    // tell the two boxes apart while their content descriptions share one resource.
    val automationDesc = automationTag(stringResource(2131826328), stringResource(2131826244))
    Checkbox(
        checked = checked,
        onCheckedChange = null,
        modifier =
            Modifier
                .semantics { contentDescription = automationLabel }
                .testTag(automationDesc),
        enabled = enabled,
        colors =
            if (isError) {
                CheckboxDefaults.colors(uncheckedColor = AppColors.ErrorRed)
            } else {
                CheckboxDefaults.colors(
                    checkedColor = if (!isDarkTheme()) AppColors.Primary else AppColors.PrimaryDark,
                    checkmarkColor = AppColors.White,
                )
            },
    )
}

/**
 * Label of the withdrawal row; its color follows theme, error and enabled state.
 */
@Composable
fun renderSecondaryLabel(isError: Boolean, enabled: Boolean) {
    val configuration = LocalConfiguration.current
    val automationLabel = automationTag(stringResource(2131820678))
    // A single fixed string serves as both the visible label and the automation label.
    val label = stringResource(2131820678)
    val textStyle =
        MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165862)),
            lineHeight = dpToSp(dimensionResource(2131165443)),
        )
    // Same theme, error and enabled color table as renderOptionLabel.
    val textColor =
        when {
            !isDarkTheme() && isError -> AppColors.ErrorRed
            !isDarkTheme() && !isError && !enabled -> AppColors.GrayLight
            !isDarkTheme() && !isError && enabled -> AppColors.GrayDark
            isDarkTheme() && isError -> AppColors.ErrorRed
            isDarkTheme() && !isError && !enabled -> AppColors.GrayDark
            isDarkTheme() && !isError && enabled -> AppColors.GrayLight
            else -> AppColors.ErrorRed
        }
    val startPadding = dimensionResource(2131165659)
    // In landscape the bottom padding matches the start padding.
    val bottomPadding =
        dimensionResource(2131165659).takeIf {
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        } ?: dimensionResource(2131165435)
    Text(
        text = label,
        modifier =
            Modifier
                .padding(start = startPadding, bottom = bottomPadding)
                .semantics { contentDescription = automationLabel }
                .testTag(stringResource(2131826269, stringResource(2131826328))),
        color = textColor,
        style = textStyle,
    )
}

/**
 * Filled submit button; the click is dispatched through the given coroutine scope.
 */
@Composable
fun renderSubmitButton(onClick: () -> Unit, coroutineScope: CoroutineScope) {
    val automationLabel = automationTag(stringResource(2131825981))
    val buttonText = stringResource(2131825981)
    // The test tag is formatted with a different resource from the visible button text.
    val buttonModifier =
        Modifier
            .padding(top = dimensionResource(2131165318), bottom = dimensionResource(2131165390))
            .semantics { contentDescription = automationLabel }
            .testTag(stringResource(2131826242, stringResource(2131825982)))
    val buttonIcon = painterResource(2131231406)
    // The click launches onClick in the passed scope instead of calling it directly; renderScreen
    // supplies a scope remembered in its own composition, so launched work is cancelled when the
    // screen leaves composition.
    AppButton(
        text = buttonText,
        modifier = buttonModifier,
        style = ButtonStyle.FILLED,
        onClick = { coroutineScope.launch { onClick() } },
        icon = buttonIcon,
    )
}

/**
 * Sign-up agreement screen.
 */
@Composable
fun renderScreen(
    navHostController: NavHostController,
    state: SignUpUTAState,
    events: SignUpUTAEvent,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    viewModel: SignUpViewModel,
) {
    // The country locale's country code is looked up among the supported countries. The result can
    // be null, which hides the country view, keeps the withdrawal row hidden and sends null on
    // submit.
    val locale = LocaleUtils.getLocale(AppConfig.countryLocale)
    val countries = AppConfig.supportedCountries
    val selectedCountry = LocaleUtils.findCountry(locale.country, countries)
    val context = LocalContext.current
    // Passes the navigation origin, tracking number and selected delivery location from the state,
    // together with navigation, the snackbar callback and the view model.
    SignUpEvents(navHostController, showSnackBar, viewModel, state.navigateFrom, state.trackingNumber, state.selectedDeliveryLocation)
    // Called outside the scaffold, so its overlay and effects run regardless of the layout below.
    renderAuthState(
        context = context,
        showSnackBar = showSnackBar,
        navController = navHostController,
        state = state,
        events = events,
        viewModel = viewModel,
    )
    AppScaffold(
        topBar = { renderActionButton(navHostController) },
    ) {
        // The scaffold's content padding (it) is applied so the content sits below the top bar.
        Box(
            modifier =
                k_2.c(Modifier)
                    .fillMaxWidth(1f)
                    .fillMaxHeight(1f)
                    .padding(it),
        ) {
            // The padding comes after verticalScroll, so it lies inside the scrollable area and
            // scrolls with the content.
            Column(
                modifier =
                    Modifier
                        .lanvoTroWhitelist()
                        .testTag(stringResource(2131826262, stringResource(2131826868)))
                        .height(IntrinsicSize.Max)
                        .verticalScroll(rememberScrollState())
                        .padding(dimensionResource(2131165390)),
            ) {
                renderTitle()
                renderSubtitle()
                renderCountryPicker(events, selectedCountry)
                renderOptionRow(
                    state = state,
                    events = events,
                    showValidation = true,
                )
                // The withdrawal option applies only to the B2 and C2 country groups.
                AnimatedVisibility(
                    visible =
                        selectedCountry?.utaCountryGroup == "B2" ||
                            selectedCountry?.utaCountryGroup == "C2",
                ) {
                    renderOptionGroup(state, events)
                }
                // Shown only while the UTA error flag is set and the re-accept box is unchecked,
                // so checking the box hides the message at once even if isUTAError stays true.
                AnimatedVisibility(
                    visible = state.isUTAError.value && !state.reAcceptUTACheckedState.value.isChecked,
                ) {
                    AgreementErrorMessage()
                }
                // Submits with the country resolved at the top of renderScreen, which may be null.
                renderSubmitButton(
                    onClick = { events.onSubmit(state, selectedCountry) },
                    coroutineScope = rememberCoroutineScope(),
                )
            }
        }
    }
}

/**
 * Screen title, marked as a heading.
 */
@Composable
fun renderTitle() {
    val automationLabel = automationTag(stringResource(2131826335))
    val title = stringResource(2131826335)
    val textStyle =
        MaterialTheme.typography.headlineSmall.copy(
            fontSize = dpToSp(dimensionResource(2131165439)),
            lineHeight = dpToSp(dimensionResource(2131165447)),
        )
    // Text color flips between black and white with the theme.
    val textColor = if (!isDarkTheme()) AppColors.Black else AppColors.White
    // The heading semantics let screen readers jump to the title; the content description is added
    // by a later semantics block in the same chain.
    Text(
        text = title,
        modifier =
            Modifier
                .semantics { heading() }
                .testTag(stringResource(2131826251, stringResource(2131826335)))
                .padding(top = dimensionResource(2131165318), bottom = dimensionResource(2131165659))
                .semantics { contentDescription = automationLabel },
        color = textColor,
        style = textStyle,
    )
}

/**
 * Screen subtitle, marked as a heading.
 */
@Composable
fun renderSubtitle() {
    val automationLabel = automationTag(stringResource(2131826336))
    val subtitle = stringResource(2131826336)
    // Uses the same headline style base as the title, with its own size, line height and weight
    // 700; like the title, it is marked as a heading.
    val textStyle =
        MaterialTheme.typography.headlineSmall.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.W700,
            lineHeight = dpToSp(dimensionResource(2131165450)),
        )
    val textColor = if (!isDarkTheme()) AppColors.Black else AppColors.White
    Text(
        text = subtitle,
        modifier =
            Modifier
                .padding(top = dimensionResource(2131166002))
                .semantics { heading() }
                .testTag(stringResource(2131826251, stringResource(2131826336)))
                .semantics { contentDescription = automationLabel },
        color = textColor,
        style = textStyle,
    )
}

/**
 * Country content shown in an embedded view, with a loader until the view reports it has loaded.
 */
@Composable
fun renderCountryPicker(events: SignUpUTAEvent, country: Country?) {
    // The embedded view uses the language locale, not the country locale that renderScreen uses to
    // pick the country.
    val locale = LocaleUtils.getLocale(AppConfig.languageLocale)
    // Starts true and survives recomposition; it is handed to WebViewFactory with the locale, and
    // the overlay below shows while it stays true.
    val isLoading = remember { mutableStateOf(true) }
    // Without a country nothing is drawn here, not even the loader.
    if (country != null) {
        val viewModifier =
            Modifier
                .fillMaxWidth(1f)
                .height(dimensionResource(2131165932))
                .padding(top = dimensionResource(2131165390))
        // The factory builds the view once. update runs after creation and again on later
        // recompositions, passing the view and the current country to onCountryViewUpdate.
        AndroidView(
            factory = { context -> WebViewFactory(locale, isLoading).invoke(context) },
            modifier = viewModifier,
            update = { view -> events.onCountryViewUpdate(view, country) },
        )
        if (isLoading.value) {
            // The dismiss callback does nothing, so the overlay stays until isLoading becomes
            // false.
            LoadingOverlay(onDismissRequest = {})
        }
    }
}
