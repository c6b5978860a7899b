/*
 * Builds a Compose screen for re-accepting terms: a column of country-dependent sections, a
 * privacy notice, an accept button and an optional dialog, plus effect composables that react to
 * view model state. ReAcceptUtaScaffold is the entry point. It reads the re-accept and login
 * states from the view models and resolves the user's country from the configured country locale
 * tag. It then composes the effect handlers before the content. Every navigation or event side
 * effect runs inside LaunchedEffect(Unit), so it fires once when its branch enters composition and
 * not again while that branch stays.
 */
@file:JvmName("ReAcceptUtaScreens")

package app.terms

import androidx.compose.ui.text.style.TextDecoration
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import tracking.AnalyticsTracker
import app.callbacks2.ResetOrShowAction
import app.emailverification.SignUpViewModel
import app.login.reaccept.ReAcceptUTAState as ReAcceptUtaState
import app.login.viewmodel.LoginViewModel
import app.signup.renderOptionGroup
import app.support.AppConfig
import app.support.ErrorMessageTables
import app.support.ExternalLinkOpener
import app.support.LocaleConfig.LocaleResolver
import app.support.ThrowableUtils
import app.support.accessibilityText
import app.support.accessibilityTextWithType
import app.support.toScaledSp
import app.text.RichTextParser
import theme.DarkThemeChecker
import app.ui.AppButton
import app.ui.AppDialog
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.LoadingDialog
import app.ui.accessibilityTag
import buttons.ButtonStyle
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings
import app.userlogin.flow.LoginViewModel as UserLoginViewModel
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.event.LoginEvent
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import com.galberio.mobile.android.util.SourceScreenName
import eula.util.EulaUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import signup.uta.SignUpUTAEvent
import signup.uta.SignUpUTAState

/**
 * Underlined link text that opens the terms PDF, with its colour switched by dark theme. It also
 * carries a small inline label that opens the same PDF and is announced as opening in a new
 * window.
 */
@Composable
fun TermsLinkSection() {
    val context = LocalContext.current
    val description = accessibilityText(stringResource(R.string.uta_terms_link_text))
    val linkText = RichTextParser.parse(stringResource(R.string.uta_terms_link_text))
    val style = MaterialTheme.typography.bodyMedium.copy(
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.linkTextDark else AppColors.linkText,
        fontWeight = FontWeight.W600,
        textDecoration = TextDecoration.Underline,
    )
    // Padding comes before clickable, so the top padding is not part of the tap area. The later
    // semantics block sets the spoken description for the whole link.
    val modifier = Modifier
        .padding(top = LocalPaddings.current.medium)
        .clickable { openUtaPdf(context) }
        .semantics { contentDescription = description }
        .accessibilityTag(
            stringResource(R.string.terms_of_use),
            stringResource(R.string.accessibility_element_link)
        )
    val pdfLabel = stringResource(R.string.pdf_document)
    val newWindowLabel = stringResource(R.string.opens_in_new_window)
    // The map key must match the inline-content id used inside the parsed annotated text. Compose
    // only draws the label where the text has a placeholder with that id.
    val inlineContent = mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(
                width = dimensionResource(R.dimen.icon_size_inline).toScaledSp(),
                height = dimensionResource(R.dimen.icon_size_inline).toScaledSp(),
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom,
            )
        ) {
            // The inline label is clickable on its own, so a tap on it opens the PDF just as a tap
            // on the surrounding link does.
            Text(
                text = pdfLabel,
                modifier = Modifier
                    .semantics { contentDescription = newWindowLabel }
                    .clickable { openUtaPdf(context) },
            )
        }
    )
    Text(
        text = linkText,
        modifier = modifier,
        inlineContent = inlineContent,
        style = style,
    )
}

/**
 * Builds the PDF URL by plain concatenation, so AppConfig.baseUrl must end with a slash. For
 * example, if getEulaLocale returns "en_US", the path ends in
 * "assets/resources/webcontent/en_US/UTA.pdf".
 */
fun openUtaPdf(context: Context) {
    val url = AppConfig.baseUrl + "assets/resources/webcontent/" +
        EulaUrls.getEulaLocale(LocaleResolver.toLocale(AppConfig.languageLocaleTag)) + "/UTA.pdf"
    // Tries a PDF viewer first. startActivity throws when no app handles ACTION_VIEW for
    // application/pdf, and any exception leads to the fallback below.
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(url), "application/pdf")
        context.startActivity(intent)
    } catch (e: Exception) {
        // The fallback opens the same URL through the external link opener, and only then logs the
        // exception.
        ExternalLinkOpener.open(context, url)
        AnalyticsTracker.logError(ThrowableUtils.describe(e), e)
    }
}

/**
 * Privacy notice title, marked as a heading for accessibility, with heading-sized scaled text at
 * regular weight.
 */
@Composable
fun PrivacyNoticeSection() {
    val description = accessibilityText(stringResource(R.string.mobile_login_privacy_notice))
    val text = stringResource(R.string.mobile_login_privacy_notice)
    val style = MaterialTheme.typography.headlineSmall.copy(
        fontSize = dimensionResource(R.dimen.text_size_heading).toScaledSp(),
        fontWeight = FontWeight.W400,
        lineHeight = dimensionResource(R.dimen.line_height_heading).toScaledSp(),
    )
    // The heading semantics and the content description sit in separate semantics blocks, and both
    // apply to the same node.
    Text(
        text = text,
        modifier = Modifier
            .semantics { heading() }
            .accessibilityTag(
                stringResource(R.string.mobile_login_privacy_notice),
                stringResource(R.string.accessibility_element_text)
            )
            .padding(
                top = dimensionResource(R.dimen.padding_medium),
                bottom = dimensionResource(R.dimen.padding_bottom_heading)
            )
            .semantics { contentDescription = description },
        style = style,
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
    )
}

/**
 * Same pattern as the privacy notice, but at body size with bold weight and only top padding.
 */
@Composable
fun ContactSupportSection() {
    val description = accessibilityText(stringResource(R.string.contact_support))
    val text = stringResource(R.string.contact_support)
    val style = MaterialTheme.typography.headlineSmall.copy(
        fontSize = dimensionResource(R.dimen.text_size_body).toScaledSp(),
        fontWeight = FontWeight.W700,
        lineHeight = dimensionResource(R.dimen.line_height_body).toScaledSp(),
    )
    Text(
        text = text,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.padding_top_body))
            .semantics { heading() }
            .accessibilityTag(
                stringResource(R.string.contact_support),
                stringResource(R.string.accessibility_element_text)
            )
            .semantics { contentDescription = description },
        style = style,
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
    )
}

/**
 * Lays out the terms controls top to bottom: option group, terms link, privacy notice, accept
 * button, then the dialog when the view model asks for it.
 */
@Composable
fun ReAcceptUtaContent(
    viewModel: LoginViewModel,
    onSaveClicked: () -> Unit,
    isReacceptance: Boolean,
    country: Country?,
    uiState: SignUpUTAState,
    event: SignUpUTAEvent,
    SignUpViewModel: app.emailverification.SignUpViewModel,
    coroutineScope: CoroutineScope,
    userViewModel: UserLoginViewModel,
) {
    Column(modifier = k_2.c(Modifier).fillMaxWidth().fillMaxHeight()) {
        // Reading .value during composition subscribes this column to showDialog, so the dialog
        // appears and disappears as the flag changes.
        val isVisible = viewModel.showDialog.value

        val buttonDescription = accessibilityText("")
        val dialogTitleDescription = accessibilityText(stringResource(R.string.email_verification_update_email))
        val primaryButtonDescription = accessibilityTextWithType(
            stringResource(R.string.password_save),
            stringResource(R.string.accessibility_element_action)
        )
        val messageDescription = accessibilityText("")
        val secondaryButtonDescription = accessibilityTextWithType(
            stringResource(R.string.button_cancel),
            stringResource(R.string.accessibility_element_button)
        )

        // The option group shows only for country groups "A2", "B2" and "C2". A null country makes
        // every comparison false, which hides this section and the terms link below.
        AnimatedVisibility(visible = country?.utaCountryGroup == "A2" || country?.utaCountryGroup == "B2" || country?.utaCountryGroup == "C2") {
            Box(modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_start_large),
                end = dimensionResource(R.dimen.padding_medium)
            ), contentAlignment = Alignment.TopStart) {
                renderOptionGroup(uiState, event)
            }
        }

        // The terms link shows for groups "A" and "A2", so an "A2" country gets both the option
        // group and the link.
        AnimatedVisibility(visible = country?.utaCountryGroup == "A" || country?.utaCountryGroup == "A2") {
            TermsLinkSection()
        }

        // Visibility follows uiState.isNoticeVisible, so the notice animates in and out whenever
        // that state changes.
        AnimatedVisibility(visible = uiState.isNoticeVisible.value) {
            PrivacyNoticeSection()
        }

        // Accept only forwards to onSaveClicked. Saving and any follow-up state change happen in
        // the caller.
        AppButton(
            buttonText = stringResource(R.string.accept),
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.padding_medium),
                    top = dimensionResource(R.dimen.padding_top_button),
                    end = dimensionResource(R.dimen.padding_medium),
                    bottom = dimensionResource(R.dimen.padding_bottom_button)
                )
                .semantics { contentDescription = buttonDescription }
                .accessibilityTag(
                    stringResource(R.string.accept_description),
                    stringResource(R.string.accessibility_element_button)
                ),
            buttonStyle = ButtonStyle.FILLED,
            onClick = { onSaveClicked() },
            icon = painterResource(R.drawable.ic_check_blue),
            iconContentDescription = accessibilityTextWithType(
                stringResource(R.string.accept_description),
                stringResource(R.string.accessibility_element_icon)
            ),
            contentDescription = accessibilityTextWithType(
                stringResource(R.string.accept_description),
                stringResource(R.string.accessibility_element_action)
            ),
        )

        // Dismissing calls viewModel.dismissDialog. The dialog leaves the screen only once
        // showDialog reads false again.
        if (isVisible) {
            AppDialog(
                title = stringResource(R.string.email_verification_update_email),
                titleContentDescription = dialogTitleDescription,
                messageContentDescription = messageDescription,
                primaryButtonContentDescription = primaryButtonDescription,
                secondaryButtonContentDescription = secondaryButtonDescription,
                onDismiss = { viewModel.dismissDialog() },
            )
        }
    }
}

/**
 * Maps the re-accept state to one reaction. The when branches are checked in order and the first
 * match wins, so loading hides success, social linking and the error-code route.
 */
@Composable
fun ReAcceptUtaStateEffects(
    navController: androidx.navigation.NavController,
    reAcceptUTAState: ReAcceptUtaState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    userViewModel: UserLoginViewModel,
) {

    val response = reAcceptUTAState.response

    when {
        // LoadingDialog is passed an empty dismiss callback.
        reAcceptUTAState.isLoading -> {
            LoadingDialog { }
        }

        // Runs once when isSuccess first becomes true while composed. If the branch leaves
        // composition and later returns, it runs again.
        reAcceptUTAState.isSuccess -> {
            LaunchedEffect(Unit) { routeToPasswordScreen(reAcceptUTAState, navController, showSnackBar, context) }
        }
        reAcceptUTAState.linkSocialAccount -> {

            LaunchedEffect(Unit) {
                val accountInfo = AppConfig.socialAccountInfo

                // The link event fires only when the stored phone number and user name are both
                // non-empty and linkRequired is set. Otherwise this branch does nothing.
                if (accountInfo.phoneNumber.length > 0 && accountInfo.userName.length > 0 && accountInfo.linkRequired) {
                    userViewModel.onEvent(
                        LoginEvent.LoginAndLinkSocialAccount(
                            accountInfo.phoneNumber,
                            accountInfo.userName,
                            accountInfo.token,
                        )
                    )

                }
            }

        }
        // The null check on response.response allows the smart cast in the error lookup. The route
        // is taken only when the first error code is exactly "20009".
        response?.response != null && ErrorMessageTables.getFirstErrorCode(response.response.errors) == "20009" -> {
            LaunchedEffect(Unit) {
                // Opens the edit-password destination in "NEW_PASSWORD" mode, with the navigation
                // options built by ResetOrShowAction.
                navController.navigate(
                    PersonalInfoDestination.EditPasswordScreen("NEW_PASSWORD"),
                    ResetOrShowAction(
                        navController
                    )
                )
            }

        }
    }
}


/**
 * Screen entry: collects state from both login view models, resolves the country, wires back
 * handling and the top bar, and composes effects and content inside the app scaffold.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReAcceptUtaScaffold(
    navController: androidx.navigation.NavController,
    viewModel: LoginViewModel,
    onSaveClicked: () -> Unit,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    isReacceptance: Boolean,
    isSocialSignup: Boolean,
    name: SourceScreenName?,
    uiState: SignUpUTAState,
    event: SignUpUTAEvent,
    SignUpViewModel: app.emailverification.SignUpViewModel,
    coroutineScope: CoroutineScope,
    userViewModel: UserLoginViewModel,
    userName: String?,
    appToken: String?,
) {

    // The dispose callback is empty.
    DisposableEffect(Unit) {
        onDispose { }
    }

    // True only when the source screen is SOCIAL_LOGIN. A null name gives false.
    val isSocialFlow = SourceScreenName.SOCIAL_LOGIN == name
    // These .value reads subscribe the scaffold to each state, so the effect handlers recompose
    // with the latest values.
    val reAcceptUtaState = viewModel.reAcceptUtaState.value
    val loginState = viewModel.loginState.value
    val userLoginState = userViewModel.loginState.value
    val screenTitle = accessibilityText(stringResource(R.string.reAcceptUTATitle))
    val titleText = stringResource(R.string.reAcceptTermsTitle)

    // The country code comes from the locale's region. For example, a tag "en-US" gives "US",
    // which is then looked up in AppConfig.countries. A failed lookup yields null, which hides the
    // group-dependent sections.
    val locale = LocaleResolver.toLocale(AppConfig.countryLocaleTag)
    val countryCodes = AppConfig.countries
    val selectedCountryCode = locale.country
    val country = LocaleResolver.findCountryByCode(selectedCountryCode, countryCodes)

    // Hiding a modal bottom sheet is a suspend call, so hideSheet launches it in a coroutine scope
    // tied to this composition.
    val sheetScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val hideSheet: () -> Unit = { sheetScope.launch { sheetState.hide() } }
    val context = LocalContext.current

    // Tells the view model the screen was shown once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown(isReacceptance)
    }

    // Intercepts system back and delegates to handleBackNavigation with isSocialSignup. The top
    // bar back button is shown under the same flag.
    BackHandler { handleBackNavigation(navController, isSocialSignup) }

    // Effects are composed before the content. The user-login state goes through the same
    // LoginStateEffects as the main login state, so either one can show a loading dialog, an error
    // or success navigation.
    AppScaffold(
        topBar = {
            AppTopBar(
                title = titleText,
                titleContentDescription = screenTitle,
                showBackButton = isSocialSignup,
                navController = navController,
            )
        },
        content = {
            ReAcceptUtaStateEffects(navController, reAcceptUtaState, showSnackBar, context, userViewModel)
            LoginStateEffects(navController, loginState, showSnackBar, context)
            LoginStateEffects(navController, userLoginState, showSnackBar, context)
            ReAcceptUtaContent(
                viewModel,
                onSaveClicked, isSocialFlow, country, uiState, event, SignUpViewModel, coroutineScope, userViewModel
            )
        }
    )

}

/**
 * Reacts to a login state with three independent checks rather than a when. More than one can
 * apply at once, for example a loading dialog alongside an error.
 */
@Composable
fun LoginStateEffects(
    navController: androidx.navigation.NavController,
    loginState: LoginState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context
) {
    // Handle loading state
    if (loginState.loading) {
        LoadingDialog { }
    }

    // Handle login error
    loginState.errorCode?.let {
        // The error handler runs once when errorCode becomes non-null. A different code arriving
        // while this stays composed does not restart it, because the key is Unit.
        LaunchedEffect(Unit) {
            LoginErrorLambda(
                showSnackBar,
                context,
                loginState,
                navController
            ).run()
        }
    }

    // Handle login success
    val successMessage = stringResource(R.string.success_message)
    // Success means a response exists and it carries no errorResponse. A null loginResponse never
    // triggers home navigation.
    if (loginState.loginResponse?.errorResponse == null && loginState.loginResponse != null) {
        LaunchedEffect(Unit) {
            // The success message is resolved during composition, because stringResource cannot be
            // called inside the effect's coroutine.
            HomeNavigationLambda(showSnackBar, successMessage, navController).run()
        }
    }
}
