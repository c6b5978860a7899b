/*
 * Builds a Compose login screen. verifyEmailScreen reads state from LoginViewModel and hands it
 * down to loginForm, which lays out the header, the user ID and password fields, two text links, a
 * loading indicator and the log-in button. Typing, focus changes, IME actions and the
 * password-visibility toggle go back to LoginViewModel, and the collected state then recomposes
 * the fields. One link launches a Job that shows a modal bottom sheet holding loginBottomSheet,
 * and a dismiss request hides it again. An error dialog combining both field errors is shown while
 * the view model's showErrorDialog value is true.
 */
@file:JvmName("LoginScreens2")
package app.login.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import app.analytics.TrackedScreen
import app.emailverification.SignUpViewModel
import app.signup3.LoadingIndicator
import app.signup3.LoadingIndicatorHeader
import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver
import app.support.Logger2
import app.support.accessibilityText as accessibleText
import app.support.dimenToSp
import app.support.testTagOf
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.ConfirmDialog as DeclineDialog
import app.ui.TextField
import app.ui.TypedButton
import app.ui.buttons.ButtonTracking
import buttons.ButtonStyle as ButtonType
import theme.DarkThemeChecker as ColorComposables
import app.ui.theme2.AppColors
import app.userlogin.flow.LoginViewModel
import claims.details.ui.ClearOrResetAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Renders an underlined, semi-bold text action in the theme's accent colour. On click it clears
 * focus first, so no text field stays focused behind the sheet, and then calls openBottomSheet.
 * The Job that call returns is not awaited or kept.
 */
@Composable
fun bottomSheetButton(focusManager: FocusManager, viewModel: LoginViewModel, openBottomSheet: () -> Job) {
    val skipButton = accessibleText(stringResource(2131823178))
    val baseStyle = MaterialTheme.typography.titleMedium.copy(
        fontWeight = FontWeight.W600,
        textDecoration = TextDecoration.Underline,
        lineHeight = dimenToSp(dimensionResource(2131165453))
    )
    // The content description is the same accessible label the action displays, so a screen reader
    // announces the visible text.
    val modifier = Modifier
        .semantics { contentDescription = skipButton }
        .testTag(testTagOf(stringResource(2131823175), stringResource(2131826254)))
    val color = if (ColorComposables.isDark()) AppColors.accentDark else AppColors.accentLight

    ClearOrResetAction(2131823176, skipButton, baseStyle, modifier, color) {
        focusManager.clearFocus()
        openBottomSheet()
    }
}

/**
 * Lays out the login screen inside AppScaffold, with navigationHeader as the top bar. The outer
 * column applies the scaffold's padding so content starts below the bar, and the inner column
 * scrolls. From top to bottom it shows the Google text, the user ID field, the password field, the
 * sheet link, the forgot-password link, the spinner and the log-in button, and then composes
 * loginStateHandler. autoLogin is passed on as passwordField's focusState, so it decides whether
 * the password is shown in clear text.
 */
@Composable
fun loginForm(
    navController: NavController,
    userId: String,
    password: String,
    userIdFocusRequester: FocusRequester,
    userIdInput: InputWrapper,
    viewModel: LoginViewModel,
    passwordRequester: FocusRequester,
    passwordInput: InputWrapper,
    autoLogin: Boolean,
    callBack: (String) -> Unit,
    errorString: String,
    loginState: LoginState,
    onForgotPressed: (String, SnackbarDuration, String) -> Unit,
    loginIn: String,
    createAcct: String,
    focusState: FocusManager,
    onCancel: () -> Job
) {
    AppScaffold(topBar = { navigationHeader(navController) }) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // The scroll state is remembered, so the scroll position survives recomposition while
            // the fields update.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                googleFooter()

                Box(modifier = k_2.b(Modifier.padding(start = dimensionResource(2131165318)))) {
                    userIdField(
                        userIdFocusRequester = userIdFocusRequester,
                        userId = userIdInput,
                        viewModel = viewModel
                    )
                }

                Box(modifier = k_2.b(Modifier.padding(start = dimensionResource(2131165318)))) {
                    passwordField(
                        passwordRequester = passwordRequester,
                        password = passwordInput,
                        viewModel = viewModel,
                        focusState = autoLogin
                    )
                }

                Box(modifier = k_2.c(Modifier.padding(dimensionResource(2131165318)))) {
                    // The sheet link only receives onCancel as its open action; this is the
                    // Job-returning show lambda built in verifyEmailScreen.
                    bottomSheetButton(focusState, viewModel, onCancel)
                }

                Box(modifier = k_2.c(Modifier.padding(dimensionResource(2131165318)))) {
                    val forgotPassword = accessibleText(stringResource(2131822211))
                    val linkStyle = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.W600,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = dimenToSp(dimensionResource(2131165453))
                    )
                    val linkModifier = Modifier
                        .semantics { contentDescription = forgotPassword }
                        .testTag(testTagOf(stringResource(2131822212), stringResource(2131826254)))
                    val linkColor = if (ColorComposables.isDark()) AppColors.accentDark else AppColors.accentLight
                    // The forgot-password link passes loginIn, userId, errorString, password and
                    // createAcct unchanged to navigateToForgotUserId, in that order.
                    ClearOrResetAction(2131823439, forgotPassword, linkStyle, linkModifier, linkColor) {
                        navController.navigateToForgotUserId(loginIn, userId, errorString, password, createAcct)
                    }
                }

                // The spinner box pads only its end and bottom edges and carries the
                // lanvoTroWhitelist modifier, as does the log-in button box below it.
                Box(
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .padding(end = dimensionResource(2131165318), bottom = dimensionResource(2131165318))
                ) {
                    spinnerColumn()
                }

                Box(modifier = Modifier.lanvoTroWhitelist()) {
                    // Only errorString goes to callBack; the current field inputs are not part of
                    // this call.
                    logInButton(onClick = {
                        callBack(errorString)
                    })
                }

                // loginStateHandler receives a flag that is true only when loginIn is non-empty,
                // the constant true as its last flag, and a lambda that sends each shown snackbar
                // message to viewModel.onSnackbarShown.
                loginStateHandler(
                    loginState,
                    onForgotPressed,
                    viewModel,
                    onCancel,
                    loginIn.length > 0,
                    navController,
                    loginIn,
                    createAcct,
                    true
                ) { message: String -> viewModel.onSnackbarShown(message) }
            }
        }
    }
}

@Composable
private fun googleFooter() {
    val prefix = stringResource(2131823723)
    val suffix = stringResource(2131823724)
    // The displayed text and its content description are one string: prefix, then " Google " with
    // a space on each side, then suffix. The screen reader therefore reads exactly what is drawn.
    val description = accessibleText(prefix + " Google " + suffix)

    val modifier = k_2.c(
        Modifier
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165318)
            )
            .fillMaxWidth()
    )

    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        val style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Medium,
            lineHeight = dimenToSp(dimensionResource(2131165450))
        )
        Text(
            text = description,
            modifier = Modifier
                .semantics { contentDescription = description }
                .testTag(testTagOf(stringResource(2131823722), stringResource(2131826254))),
            style = style
        )
    }
}

/**
 * A top bar whose navigation icon pops the back stack, matching the system back handling in
 * verifyEmailScreen. The title and the title description pass through accessibleText. The icon
 * description and both test tags use the raw resource strings.
 */
@Composable
fun navigationHeader(navController: NavController) {
    val tcPrivacyStatement = accessibleText(stringResource(2131823721))
    val by = stringResource(2131823722)

    val less = accessibleText(stringResource(2131824240))
    val see = stringResource(2131824241)

    Column(modifier = k_2.c(Modifier)) {
        val icon = painterResource(2131231331)
        val iconDescription = stringResource(2131823721)
        AppTopBar(
            less,
            titleDescription = tcPrivacyStatement,
            navigationIcon = icon,
            navigationIconDescription = iconDescription,
            onNavigationClick = { navController.popBackStack() },
            titleTestTag = see,
            navigationTestTag = by
        )
        // A full-width divider under the bar is drawn only in dark theme; in light theme the
        // header has no separator.
        if (ColorComposables.isDark()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.divider
            )
        }
    }
}

/**
 * The screen root. It resolves the country, wires the view model's flows and values, sets up the
 * bottom sheet, the error dialog, back handling and the login-event listener, and then composes
 * loginForm. The sheet is composed on top of the form whenever it is not hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun verifyEmailScreen(
    onSaveClicked: (String) -> Unit,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    signUpViewModel: SignUpViewModel,
    viewModel: LoginViewModel,
    navigateFrom: String,
    firstName: String,
    lastName: String,
    phoneNumber: String,
    userID: String,
    sendVerificationViewModel: VerifyEmailViewModel
) {
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both values are read through .value during composition and passed down as plain values.
    // isPasswordVisible becomes loginForm's autoLogin and finally passwordField's focusState.
    val isPasswordVisible = viewModel.isPasswordVisible.value
    val showErrorDialog = viewModel.showErrorDialog.value

    // The app locale comes from AppConfig.localeCode, and its country code is looked up in
    // AppConfig.countries. When no entry matches, country is null and so is currentCountry, which
    // is only used in the log line.
    val countryCode = LocaleResolver.getAppLocale(AppConfig.localeCode)
    val strArray: List<Country> = AppConfig.countries
    val country = LocaleResolver.findCountryByCode(countryCode.country, strArray)
    val currentCountry = country?.utaCountryGroup
    Logger2.log("Country : $country $currentCountry")

    // This runs on every recomposition of the screen and passes the possibly null country straight
    // to setOptInChecked.
    signUpViewModel.setOptInChecked(country)

    // By default flowWithLifecycle only passes events through while the lifecycle is at least
    // STARTED. Keying remember on both the flow and the owner rebuilds the wrapper only when one
    // of them changes.
    val loginEvents = remember(viewModel.loginEvents, lifecycleOwner) {
        viewModel.loginEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    // userId and password are collected as state, so each new InputWrapper the view model
    // publishes recomposes the fields with its text and errorId.
    val userIdInput by viewModel.userId.collectAsState()
    val userIdFocusRequester = remember { FocusRequester() }
    val passwordInput by viewModel.password.collectAsState()
    val passwordFocusRequester = remember { FocusRequester() }
    val loginState = viewModel.loginState.value

    val sheetScope = rememberCoroutineScope()
    // skipPartiallyExpanded makes show() open the sheet fully, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both lambdas launch in sheetScope and return the launched Job, which fits loginForm's
    // onCancel type of () -> Job.
    val hideSheet = { sheetScope.launch { sheetState.hide() } }
    val showSheet = { sheetScope.launch { sheetState.show() } }
    val sheetContent by viewModel.sheetContent.collectAsState()
    val userDataPreference = viewModel.userDataPreference.value

    // The dialog stays in composition while showErrorDialog is true; its confirm button calls
    // dismissErrorDialog.
    if (showErrorDialog) {
        inputErrorMessage(userIdInput, passwordInput, viewModel)
    }

    // System back pops the back stack directly, the same action as the top bar's navigation icon.
    BackHandler { navController.popBackStack() }

    // Keyed on Unit, this collection starts once when the screen enters composition and is
    // cancelled when it leaves. Every login event, whatever its content, hides the soft keyboard
    // when a controller exists and clears focus.
    LaunchedEffect(Unit) {
        loginEvents.collect {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }

    // Arguments go in by position. lastName arrives as userId, userID as password, phoneNumber as
    // errorString, firstName as loginIn and navigateFrom as createAcct. As a result, pressing the
    // log-in button calls onSaveClicked with phoneNumber.
    loginForm(
        navController,
        lastName,
        userID,
        userIdFocusRequester,
        userIdInput,
        viewModel,
        passwordFocusRequester,
        passwordInput,
        isPasswordVisible,
        onSaveClicked,
        phoneNumber,
        loginState,
        showSnackBar,
        firstName,
        navigateFrom,
        focusManager,
        showSheet
    )

    // The sheet stays in composition until it has fully hidden
    if (sheetState.currentValue != SheetValue.Hidden) {
        // The scrim is transparent and no drag handle is drawn. A dismiss request runs hideSheet,
        // which animates the sheet down; once it reaches Hidden, the check above removes it from
        // composition.
        ModalBottomSheet(
            onDismissRequest = { hideSheet() },
            sheetState = sheetState,
            scrimColor = Color.Transparent,
            dragHandle = null
        ) {
            // The sheet content receives the outer scope rather than sheetScope. It also gets
            // hideSheet, the current sheetContent and preference values, and the live user ID and
            // password inputs.
            loginBottomSheet(
                sheetContent,
                scope,
                navController,
                sendVerificationViewModel,
                hideSheet,
                userDataPreference,
                userIdInput,
                passwordInput
            )
        }
    }
}

/**
 * Each time this composes, it sets the shared ButtonTracking.screenLabel to a "Log In"
 * TrackedScreen before building the button. onClick is attached twice: through the clickable
 * modifier, which adds an accessibility click label and the Button role, and as TypedButton's own
 * click handler.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun logInButton(onClick: () -> Unit) {
    ButtonTracking.screenLabel = TrackedScreen.create("Log In")
    val label = stringResource(2131823788)
    val modifier = Modifier
        .padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165318),
            end = dimensionResource(2131165318)
        )
        .testTag(testTagOf(stringResource(2131823804), stringResource(2131826242)))
        .semantics { testTagsAsResourceId = true }
        .clickable(
            onClickLabel = stringResource(2131823790),
            role = Role.Button,
            onClick = { onClick() }
        )
    TypedButton(
        label,
        modifier,
        ButtonType.FILLED,
        onClick,
        painterResource(2131231406),
        testTag = testTagOf(stringResource(2131823804), stringResource(2131826271))
    )
}

/**
 * A password field whose look follows focusState. When it is true, the text is plain and the
 * trailing icon, its description and its test tag use the first set of resources; when it is
 * false, the text is masked and the second set is used. Tapping the icon only calls
 * togglePasswordVisibility. The new value returns through the caller as focusState on the next
 * composition.
 */
@Composable
fun passwordField(passwordRequester: FocusRequester, password: InputWrapper, viewModel: LoginViewModel, focusState: Boolean) {
    val description = accessibleText(stringResource(2131824718))
    val label = accessibleText(stringResource(2131821782))
    val labelTestTag = testTagOf(stringResource(2131821794), stringResource(2131826252))
    val hint = stringResource(2131824722)
    val inputTestTag = testTagOf(stringResource(2131824716), stringResource(2131826254))
    val hintDescription = accessibleText(stringResource(2131824722))
    val hintTestTag = testTagOf(stringResource(2131824716), stringResource(2131826252))
    val scope = rememberCoroutineScope()

    // The focus requester is attached so the screen can move focus here, and each focus gain or
    // loss is reported to onPasswordFocusChanged as a Boolean.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165318), end = dimensionResource(2131165318))
        .focusRequester(passwordRequester)
        .semantics { contentDescription = description }
        .testTag(testTagOf(stringResource(2131824712), stringResource(2131826272)))
        .onFocusChanged { viewModel.onPasswordFocusChanged(it.isFocused) }
    // focusState set means the password is shown in clear text
    val visualTransformation = if (focusState) VisualTransformation.None else PasswordVisualTransformation()
    // The password keyboard type with a Done action; pressing Done calls onPasswordImeActionClick.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
    val trailingIcon = if (focusState) painterResource(2131231456) else painterResource(2131231459)
    val iconDescription = if (focusState) stringResource(2131823368) else stringResource(2131825964)
    val iconTestTag = if (focusState) {
        testTagOf(stringResource(2131823369), stringResource(2131826252))
    } else {
        testTagOf(stringResource(2131825965), stringResource(2131826252))
    }

    // Typing and clearing both go through onPasswordEntered. The clear action sends an empty
    // string from a coroutine in this field's remembered scope.
    val config = TextFieldConfig(
        modifier = modifier,
        inputWrapper = password,
        labelResId = 2131826753,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        onValueChange = viewModel::onPasswordEntered,
        onClearClick = { scope.launch { viewModel.onPasswordEntered("") } },
        onTrailingIconClick = { viewModel.togglePasswordVisibility() },
        trailingIcon = trailingIcon,
        onImeAction = viewModel::onPasswordImeActionClick,
        labelText = label,
        trailingIconDescription = iconDescription,
        hintText = hint,
        hintDescription = hintDescription,
        labelTestTag = labelTestTag,
        inputTestTag = inputTestTag,
        hintTestTag = hintTestTag,
        trailingIconTestTag = iconTestTag
    )
    TextField(config)
}

/**
 * Shows a single dialog listing both field errors, with one confirm button that calls
 * dismissErrorDialog.
 */
@Composable
fun inputErrorMessage(userIdInput: InputWrapper, passwordInput: InputWrapper, viewModel: LoginViewModel) {
    val errorTitle = accessibleText(stringResource(2131824079))
    val loginError = accessibleText(stringResource(2131822075))

    val userIdErrorId = userIdInput.errorId
    // The user ID error gets a trailing newline only when a password error follows. With user ID
    // error A and password error B the message is A, a newline, then B. With only A it is A, with
    // only B it is B, and with neither it is empty.
    val userIdError = if (userIdErrorId == null) {
        ""
    } else if (passwordInput.errorId != null) {
        stringResource(userIdErrorId) + "\n"
    } else {
        stringResource(userIdErrorId)
    }
    val passwordError = passwordInput.errorId?.let { stringResource(it) } ?: ""

    val errorMessage = userIdError + passwordError
    val errorMessageDescription = accessibleText(errorMessage)
    val title = stringResource(2131824079)
    val titleTestTag = testTagOf(stringResource(2131824082), stringResource(2131826251))
    val messageTestTag = testTagOf(stringResource(2131824082), stringResource(2131826271))
    val buttonTestTag = testTagOf(stringResource(2131824081), stringResource(2131826242))
    DeclineDialog(
        title,
        errorMessage,
        errorTitle,
        errorMessageDescription,
        loginError,
        titleTestTag,
        messageTestTag,
        buttonTestTag,
        onConfirm = {
            viewModel.dismissErrorDialog()
        }
    )
}

/**
 * Two stacked texts: a fixed title from resources, coloured textDark or textLight by theme, and
 * the caller's linkedText in the style's default colour. Both share the same content description
 * and test tag, so a screen reader announces the title string for the linked text too.
 */
@Composable
fun linkedTextRow(linkedText: String) {
    val reset = accessibleText(stringResource(2131822714))
    val reset1 = accessibleText(stringResource(2131822714))

    val modifier1 = k_2.b(Modifier)
        .padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165318),
            end = dimensionResource(2131165318)
        )
        .fillMaxWidth()

    Column(modifier = modifier1, horizontalAlignment = Alignment.Start) {
        val title = stringResource(2131822714)
        val color = if (ColorComposables.isDark()) AppColors.textDark else AppColors.textLight
        val titleStyle = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Medium,
            lineHeight = dimenToSp(dimensionResource(2131165450))
        )
        Text(
            text = title,
            modifier = Modifier
                .semantics { contentDescription = reset }
                .testTag(testTagOf(stringResource(2131822714), stringResource(2131826254))),
            color = color,
            style = titleStyle
        )
        val linkStyle = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Medium,
            lineHeight = dimenToSp(dimensionResource(2131165450))
        )
        Text(
            text = linkedText,
            modifier = k_2.b(
                Modifier
                    .semantics { contentDescription = reset1 }
                    .testTag(testTagOf(stringResource(2131822714), stringResource(2131826254)))
            ),
            style = linkStyle
        )
    }
}

/**
 * A full-width box that centres a header above a loading indicator. The spinner uses spinnerDark
 * in dark theme and otherwise the same accentLight as the text links.
 */
@Composable
private fun spinnerColumn() {
    val color = if (ColorComposables.isDark()) AppColors.spinnerDark else AppColors.accentLight

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier) {
            LoadingIndicatorHeader()
            LoadingIndicator(color, true)
        }
    }
}

/**
 * A user ID field with an email keyboard, a Next IME action routed to onUserNameImeActionClick,
 * and a maxLength of 50. The trailing icon clears the input by sending an empty string to
 * onUserNameEntered, while onClearClick is an empty lambda.
 */
@Composable
fun userIdField(
    userIdFocusRequester: FocusRequester,
    userId: InputWrapper,
    viewModel: LoginViewModel
) {
    val description = accessibleText("")
    val fieldTestTag = testTagOf(stringResource(2131826828), stringResource(2131826272))
    val label = accessibleText(stringResource(2131821823))
    val labelTestTag = testTagOf(stringResource(2131821822), stringResource(2131826252))
    val hint = accessibleText(stringResource(2131826833))
    val inputTestTag = testTagOf(stringResource(2131826833), stringResource(2131826254))
    val hintDescription = accessibleText(stringResource(2131826833))
    val hintTestTag = testTagOf(stringResource(2131826833), stringResource(2131826252))

    // Modifier order matters here: the end padding comes before fillMaxWidth and the top padding
    // after it. The end inset is therefore applied outside the width fill and the top inset inside
    // it, while focus changes are reported to onUserNameFocusChanged.
    val modifier = Modifier
        .semantics { contentDescription = description }
        .padding(end = dimensionResource(2131165318))
        .testTag(fieldTestTag)
        .focusRequester(userIdFocusRequester)
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165318))
        .onFocusChanged { viewModel.onUserNameFocusChanged(it.isFocused) }

    val config = TextFieldConfig(
        modifier = modifier,
        inputWrapper = userId,
        labelResId = 2131826767,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        onValueChange = viewModel::onUserNameEntered,
        onClearClick = {},
        onTrailingIconClick = { viewModel.onUserNameEntered("") },
        maxLength = 50,
        onImeAction = viewModel::onUserNameImeActionClick,
        labelText = label,
        hintText = hint,
        hintDescription = hintDescription,
        labelTestTag = labelTestTag,
        inputTestTag = inputTestTag,
        hintTestTag = hintTestTag
    )
    TextField(config)
}
