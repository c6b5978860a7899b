/*
 * Each function is a composable navigation destination for the login and sign-up flows. It reads
 * its typed route arguments from the back-stack entry with toRoute, gets Hilt view models, turns
 * missing optional arguments into empty strings or false, and passes everything to a screen
 * composable. Some destinations also read a value from the saved-state handle of the current or
 * previous back-stack entry, parse a JSON argument with Jackson, or remember action objects built
 * from a view model and coroutine scope. Work outside remember and LaunchedEffect runs again on
 * every recomposition of the destination.
 */
package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.emailverification.EmailVerificationViewModel
import app.emailverification.SignUpViewModel
import app.emailverification.SubcategoriesViewModel
import app.emailverification.TempUserLoader
import app.forgotusername.BriroLiaScreen
import app.login.ui.ResetPasswordScreen
import app.login.ui.ResetPasswordScreen as ResetUpdatePasswordScreen
import qf.VerifyEmailScreen
import app.login.ui3.VerifyPinScreen
import app.login.ui3.verifyEmailScreen
import app.login2.ForgotPasswordViewModel
import app.login2.LoginViewModel as UpdatePasswordViewModel
import app.login.viewmodel.LoginViewModel as ReAcceptUtaViewModel
import app.signup.renderScreen
import app.signup3.SignUpScreen
import app.signup3.SocialSignUpScreen
import app.signup3.VerifyEmailContent
import app.support.SourceScreenNameMapper
import app.terms.ReAcceptUtaScaffold
import app.userlogin.flow.LoginViewModel
import app.userlogin.flow.PinRecoveryViewModel
import app.pellenor.PelleNorViewModel
import signup.uta.SignUpUTAEvent
import signup.uta.SignUpUTAState
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.preferences.quatetor.responses.GetEmailResponse
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import com.galberio.mobile.android.util.SourceScreenName
import kotlinx.coroutines.launch

/**
 * Shows sign-up PIN entry. It seeds the email verification view model with the email argument,
 * starts loading the temporary user, and passes the other sign-up arguments, each an empty string
 * when absent, to VerifyEmailContent.
 */
@Composable
fun signupPinValidationScreen(
    navController: NavController, showSnackBar: ShowSnackBar, entry: NavBackStackEntry
) {
    val emailVerificationViewModel = hiltViewModel<EmailVerificationViewModel>()
    val subcategoriesViewModel = hiltViewModel<SubcategoriesViewModel>()
    val navArgs = entry.toRoute<LoginAndSignUpDestination.SignupPinValidationScreen>()
    val fullNameSignup = navArgs.fullNameSignup.orEmpty()
    val email = navArgs.email.orEmpty()
    val passwordSignup = navArgs.passwordSignup.orEmpty()
    val authenticationToken = navArgs.authenticationToken.orEmpty()
    val trackingNumber = navArgs.trackingNumber.orEmpty()
    val deliveryLocation = navArgs.deliveryLocation.orEmpty()
    val navigateFrom = navArgs.navigateFrom.orEmpty()

    // The email argument is stored in pinCode (the resend's fallback id) and is the address the screen
    // shows; these assignments and the launch below run again on each recomposition.
    emailVerificationViewModel.pinCode = email
    emailVerificationViewModel.emailAddress = email
    // The launch uses the view model's scope rather than a composition scope, so the load is tied
    // to the view model's lifetime and is not cancelled when this destination leaves composition.
    emailVerificationViewModel.viewModelScope
        .launch {
            TempUserLoader(emailVerificationViewModel).load()
        }
    VerifyEmailContent(
        emailVerificationViewModel,
        navController,
        subcategoriesViewModel,
        showSnackBar,
        fullNameSignup,
        passwordSignup,
        authenticationToken,
        trackingNumber,
        deliveryLocation,
        navigateFrom
    )
}
/**
 * Finds out where the user came from and shows the verify-email flow for a social account, using
 * the social email, name, ID token and inquiry number from the route.
 */
@Composable
fun linkUpsProfileScreen(
    navController: NavController, showSnackBar: ShowSnackBar, entry: NavBackStackEntry
) {
    val coroutineScope = rememberCoroutineScope()
    val signUpViewModel = hiltViewModel<SignUpViewModel>()
    val loginViewModel = hiltViewModel<LoginViewModel>()
    val verifyEmailViewModel = hiltViewModel<VerifyEmailViewModel>()
    val navArgs = entry.toRoute<LoginAndSignUpDestination.LinkUpsProfileScreen>()
    val inquiryNumber = navArgs.inquiryNumber.orEmpty()
    val socialEmail = navArgs.socialEmail.orEmpty()
    val authIdToken = navArgs.authIDToken.orEmpty()
    val socialName = navArgs.socialName.orEmpty()
    // The origin is the first non-null of three values: this entry's saved-state
    // "NAVIGATING_FROM", the same key on the previous entry, and then the route argument. For
    // example, if only the previous screen stored "X", the result is "X" even when the route
    // argument differs.
    val navigateFrom = entry.savedStateHandle.get<String>("NAVIGATING_FROM")
        ?: navController.previousBackStackEntry?.savedStateHandle?.get<String>(
            "NAVIGATING_FROM"
        ) ?: navArgs.navigateFrom
    // Keyed on the scope and login view model, remember keeps one HomeNavigationAction across
    // recompositions and rebuilds it only when one of those keys changes.
    val navAction = remember(coroutineScope, loginViewModel) {
        HomeNavigationAction(coroutineScope, loginViewModel)
    }
    verifyEmailScreen(
        navAction,
        navController,
        showSnackBar,
        signUpViewModel,
        loginViewModel,
        navigateFrom,
        inquiryNumber,
        socialEmail,
        authIdToken,
        socialName,
        verifyEmailViewModel
    )
}
/**
 * Forwards the unverified-user arguments to VerifyEmailScreen. userName is passed as the email
 * parameter, editEmail as message and sharedSession as fromEditEmails, so a change to either side
 * must keep this mapping. unverifiedUserViaSocial becomes false when absent.
 */
@Composable
fun unverifiedEmailPinVerificationScreen(
    navController: NavController, showSnackBar: ShowSnackBar, entry: NavBackStackEntry
) {
    val verifyEmailViewModel = hiltViewModel<VerifyEmailViewModel>()
    val loginViewModel = hiltViewModel<LoginViewModel>()
    val navArgs =
        entry.toRoute<LoginAndSignUpDestination.UnverifiedEmailPinVerificationScreen>()
    val userName = navArgs.userName.orEmpty()
    val password = navArgs.password.orEmpty()
    val unverifiedUserViaSocial = navArgs.unverifiedUserViaSocial ?: false
    val editEmail = navArgs.editEmail.orEmpty()
    val sharedSession = navArgs.sharedSession.orEmpty()
    VerifyEmailScreen(
        verifyEmailViewModel = verifyEmailViewModel,
        userViewModel = loginViewModel,
        navController = navController,
        showSnackBar = showSnackBar,
        email = userName,
        password = password,
        unverifiedUserViaSocial,
        message = editEmail,
        fromEditEmails = sharedSession
    )
}
/**
 * Shows BriroLiaScreen with an action that calls the view model's Render with the navigateFrom
 * argument. The same navigateFrom value is also passed as the username.
 */
@Composable
fun sendPelleNorScreen(
    navController: NavController, showSnackBar: ShowSnackBar, entry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<PelleNorViewModel>()
    val navArgs =
        entry.toRoute<LoginAndSignUpDestination.SendPelleNorScreen>()
    val hasNavigateFromSocialLogin = navArgs.hasNavigateFromSocialLogin ?: false
    val navigateFrom = navArgs.navigateFrom.orEmpty()
    val action: () -> Unit = { viewModel.Render(navigateFrom = navigateFrom) }
    // The source screen is SOCIAL_LOGIN only when the flag is true; an absent flag or false gives
    // LOGIN.
    BriroLiaScreen(
        action,
        navController,
        viewModel,
        showSnackBar,
        if (hasNavigateFromSocialLogin) SourceScreenName.SOCIAL_LOGIN else SourceScreenName.LOGIN,
        username = navigateFrom
    )
}
/**
 * Shows the reset-password screen with a remembered ResetPasswordSubmit bound to the
 * forgot-password view model and this destination's coroutine scope.
 */
@Composable
fun resetPasswordScreen(
    navController: NavController, showSnackBar: ShowSnackBar, entry: NavBackStackEntry
) {
    val navArgs = entry.toRoute<LoginAndSignUpDestination.ResetPasswordScreen>()
    val viewModel = hiltViewModel<ForgotPasswordViewModel>()
    val coroutineScope = rememberCoroutineScope()
    val hasNavigateFromSocialLogin = navArgs.hasNavigateFromSocialLogin ?: false
    val isFromUpdatePassword = navArgs.isFromUpdatePassword
    val action = remember(viewModel, coroutineScope) {
        ResetPasswordSubmit(viewModel, coroutineScope)
    }
    // The snackbar lambda adapts the screen's callback to ShowSnackBar by turning a null type into
    // an empty string before forwarding.
    ResetPasswordScreen(
        action,
        navController,
        viewModel,
        { message, duration, type -> showSnackBar(message, duration, type.orEmpty()) },
        if (hasNavigateFromSocialLogin) SourceScreenName.SOCIAL_LOGIN else SourceScreenName.LOGIN,
        isFromUpdatePassword
    )
}
/**
 * Unlike its neighbours, this destination takes showSnackBar before navController.
 * ResetUpdatePasswordScreen is an import alias of the same ResetPasswordScreen name used above,
 * called here with a different argument order.
 */
@Composable
fun resetUpdatePasswordScreen(
    showSnackBar: ShowSnackBar, navController: NavController, entry: NavBackStackEntry
) {
    val updatePasswordViewModel = hiltViewModel<UpdatePasswordViewModel>()
    val navArgs =
        entry.toRoute<LoginAndSignUpDestination.ResetUpdatePasswordScreen>()
    val hasNavigateFromSocialLogin = navArgs.hasNavigateFromSocialLogin ?: false
    val isFromUpdatePassword = navArgs.isFromUpdatePassword
    // remember keyed on the view model keeps one ActionThunk per view model instance. The screen
    // gets a lambda that invokes it, so each tap goes through this single remembered object.
    val action = remember(updatePasswordViewModel) {
        ActionThunk(updatePasswordViewModel, 0)
    }
    ResetUpdatePasswordScreen(
        navController,
        { action() },
        updatePasswordViewModel,
        showSnackBar,
        if (hasNavigateFromSocialLogin) SourceScreenName.SOCIAL_LOGIN else SourceScreenName.LOGIN,
        isFromUpdatePassword
    )
}
/**
 * Shows PIN verification for password recovery. It can fill the pin recovery view model from a
 * JSON argument and passes the forgot-password fields to LoginFieldsSaver once.
 */
@Composable
fun emailPinValidationScreen(
    navController: NavController, showSnackBar: ShowSnackBar, entry: NavBackStackEntry
) {
    val pinRecoveryViewModel = hiltViewModel<PinRecoveryViewModel>()
    val forgotPasswordViewModel = hiltViewModel<ForgotPasswordViewModel>()
    val navArgs = entry.toRoute<LoginAndSignUpDestination.EmailPinValidationScreen>()
    val email = navArgs.email.orEmpty()
    val usernameForUpdate = navArgs.usernameForUpdate
    val hasNavigateFromSocialLogin = navArgs.hasNavigateFromSocialLogin ?: false
    val isFromUpdatePassword = navArgs.isFromUpdatePassword
    val isFromRecoverScreen = navArgs.isFromRecoverScreen

    // Only the recovery path parses recoverUserDetails. Jackson's readValue throws on malformed
    // JSON, and that exception would surface during composition. The parse and the assignment to
    // getEmailResponse repeat on each recomposition.
    if (isFromRecoverScreen) {
        val mapper = jacksonObjectMapper()
        val recoverUserDetail = mapper.readValue(
            navArgs.recoverUserDetails, object : TypeReference<GetEmailResponse>() {})
        pinRecoveryViewModel.getEmailResponse = recoverUserDetail
    }

    // LaunchedEffect(Unit) runs once when the destination enters composition and not on later
    // recompositions. LoginFieldsSaver is built with the values from that first composition and
    // invoked with the effect's CoroutineScope.
    LaunchedEffect(Unit) {
        app.navigation.screens.LoginFieldsSaver(isFromUpdatePassword, forgotPasswordViewModel, usernameForUpdate, email)(this)
    }
    VerifyPinScreen(
        pinRecoveryViewModel,
        navController,
        forgotPasswordViewModel,
        showSnackBar,
        email,
        if (hasNavigateFromSocialLogin) SourceScreenName.SOCIAL_LOGIN else SourceScreenName.LOGIN,
        isFromUpdatePassword,
        isFromRecoverScreen
    )
}
/**
 * Builds the terms-acceptance screen for sign-up. State wraps the sign-up view model's flows,
 * events point to its handlers, and route values are copied onto the state.
 */
@Composable
fun signUpUtaScreen(
    navController: NavController, showSnackBar: ShowSnackBar, entry: NavBackStackEntry
) {
    val signUpViewModel = hiltViewModel<SignUpViewModel>()
    val navArgs = entry.toRoute<LoginAndSignUpDestination.SignUpUTAScreen>()
    val signUpRequestJson = navArgs.signUpRequest
    val trackingNumber = navArgs.trackingNumber.orEmpty()
    val selectedDeliveryLocation = navArgs.selectedDeliveryLocation.orEmpty()
    val navigateFrom = navArgs.navigateFrom.orEmpty()
    val isFromSocialSignUpScreen = navArgs.isFromSocialSignUpScreen
    // A new state object is created on each recomposition, so the fields assigned below are set
    // again every time rather than kept between compositions.
    val state = SignUpUTAState(
        errorStateFlow = signUpViewModel.errorStateFlow,
        privacyCheckStateFlow = signUpViewModel.privacyCheckStateFlow,
        locationConsentStateFlow = signUpViewModel.locationConsentStateFlow,
        isLoadingState = signUpViewModel.isLoadingState,
        locationConsentVisibleFlow = signUpViewModel.locationConsentVisibleFlow)
    val event = SignUpUTAEvent(
        onServiceCardButtonClick = signUpViewModel::onServiceCardButtonClick,
        onUtaAcceptClick = signUpViewModel::onUtaContinueButtonClick,
        onPrivacyCheckedChange = signUpViewModel::onPrivacyCheckChanged,
        onLocationConsentChange = signUpViewModel::onLocationConsentChanged,
        onDismiss = signUpViewModel::dismissDialog)
    // The sign-up request arrives as a JSON string and is parsed into SignUpRequest with a fresh
    // Jackson mapper. Malformed JSON makes readValue throw.
    state.signUpRequest = jacksonObjectMapper().readValue(signUpRequestJson, SignUpRequest::class.java)
    state.trackingNumber = trackingNumber
    state.selectedDeliveryLocation = selectedDeliveryLocation
    state.navigateFrom = navigateFrom
    state.isFromSocialSignup = isFromSocialSignUpScreen
    // The cast fails with ClassCastException if the controller passed in is not a
    // NavHostController.
    renderScreen(
        navController as NavHostController, state, event, showSnackBar, signUpViewModel
    )
}
/**
 * Passes the social sign-up arguments straight to SocialSignUpScreen. Strings become empty when
 * absent, and hasNavigateFromSocialLogin becomes false when absent.
 */
@Composable
fun socialSignUpScreen(
    navController: NavController, showSnackBar: ShowSnackBar, entry: NavBackStackEntry
) {
    val signUpViewModel = hiltViewModel<SignUpViewModel>()
    val navArgs = entry.toRoute<LoginAndSignUpDestination.SocialSignUpScreen>()
    val hasNavigateFromSocialLogin = navArgs.hasNavigateFromSocialLogin ?: false
    val navigateFrom = navArgs.navigateFrom.orEmpty()
    val trackingNumber = navArgs.trackingNumber.orEmpty()
    val socialEmail = navArgs.socialEmail.orEmpty()
    val authIdToken = navArgs.authIDToken.orEmpty()
    val socialName = navArgs.socialName.orEmpty()
    SocialSignUpScreen(
        navController,
        signUpViewModel,
        navigateFrom,
        trackingNumber,
        socialEmail,
        authIdToken,
        socialName,
        showSnackBar,
        hasNavigateFromSocialLogin
    )
}
/**
 * Shows terms re-acceptance. The route's source screen name drives the isHome and isResetPassword
 * flags, and the scaffold gets the same sign-up state and event wiring as the sign-up terms
 * screen.
 */
@Composable
fun reAcceptanceUtaScreen(
    navController: NavController, showSnackBar: ShowSnackBar, entry: NavBackStackEntry
) {
    // ReAcceptUtaViewModel and LoginViewModel are different classes from different packages that
    // share the simple name LoginViewModel, so the alias keeps them apart.
    val viewModel = hiltViewModel<ReAcceptUtaViewModel>()
    val loginViewModel = hiltViewModel<LoginViewModel>()
    val navArgs = entry.toRoute<LoginAndSignUpDestination.ReAcceptanceUTAScreen>()
    // Both flags come from the mapped enum, so at most one of isHome and isResetPassword is true,
    // and neither is true for any other source screen.
    val sourceScreenName = SourceScreenNameMapper.fromName(navArgs.sourceScreenName)
    val isHome = sourceScreenName == SourceScreenName.HOME
    val isResetPassword = sourceScreenName == SourceScreenName.RESET_PASSWORD
    val signUpViewModel = hiltViewModel<SignUpViewModel>()
    val state = SignUpUTAState(
        errorStateFlow = signUpViewModel.errorStateFlow,
        privacyCheckStateFlow = signUpViewModel.privacyCheckStateFlow,
        locationConsentStateFlow = signUpViewModel.locationConsentStateFlow,
        isLoadingState = signUpViewModel.isLoadingState,
        locationConsentVisibleFlow = signUpViewModel.locationConsentVisibleFlow
    )

    val event = SignUpUTAEvent(
        onServiceCardButtonClick = signUpViewModel::onServiceCardButtonClick,
        onUtaAcceptClick = signUpViewModel::onUtaContinueButtonClick,
        onPrivacyCheckedChange = signUpViewModel::onPrivacyCheckChanged,
        onLocationConsentChange = signUpViewModel::onLocationConsentChanged,
        onDismiss = signUpViewModel::dismissDialog
    )

    val coroutineScope = rememberCoroutineScope()
    val navigateFrom = navArgs.navigateFrom.orEmpty()
    val trackingNumber = navArgs.trackingNumber.orEmpty()
    // remember keyed on the view model keeps one ReAcceptUtaContentFunction for the view model's
    // lifetime instead of building a new one on each recomposition.
    val reAcceptUtaAction = remember(viewModel) { ReAcceptUtaContentFunction(viewModel, 0) }

    ReAcceptUtaScaffold(
        navController,
        viewModel,
        reAcceptUtaAction,
        showSnackBar,
        isHome,
        isResetPassword,
        sourceScreenName,
        state,
        event,
        signUpViewModel,
        coroutineScope,
        loginViewModel,
        trackingNumber,
        navigateFrom
    )
}
/**
 * Shows the sign-in and sign-up screen. It works out which tab to select and an origin string from
 * saved state, boolean route flags and the navigateFrom argument.
 */
@Composable
fun createProfileScreen(
    navController: NavController,
    showSnackBar: ShowSnackBar,
    entry: NavBackStackEntry
) {
    val decodedArgs = entry.toRoute<LoginAndSignUpDestination.CreateProfileScreen>()
    val signUpViewModel = hiltViewModel<SignUpViewModel>()
    val loginViewModel = hiltViewModel<LoginViewModel>()
    val viewModel = hiltViewModel<VerifyEmailViewModel>()

    val navigateFrom = decodedArgs.navigateFrom
    // Comparing with true treats a null flag the same as false.
    val navigateFromInfoTrackCard = decodedArgs.navigateFromInfoTrackCard == true
    val navigateFromUserAccount = decodedArgs.navigateFromUserAccount == true
    val navigateFromBrineRen = decodedArgs.navigateFromBrineRen == true
    val navigateFromInfoChangeDelivery = decodedArgs.navigateFromInfoChangeDelivery == true
    val navigateFromUpgradeToUps = decodedArgs.navigateFromUpgradeToUps == true
    val navigateFromWelcomePage = decodedArgs.navigateFromWelcomePage == true
    val trackingNumber = decodedArgs.trackingNumber.orEmpty()
    val immediateDelivery = decodedArgs.selectedDeliveryLocation.orEmpty()

    // The tab choice comes from this entry's saved state, then the previous entry's, and defaults
    // to false when neither has it.
    val isSelectSignInSignUpTab = entry.savedStateHandle.get<Boolean>("selectSignUpTab") ?: navController.previousBackStackEntry?.savedStateHandle?.get<Boolean>("selectSignUpTab") ?: false
    // Consume the tab selection so it is not applied again
    navController.previousBackStackEntry?.savedStateHandle?.remove<Boolean>("selectSignUpTab")
    val navigateFromScreen = entry.savedStateHandle.get<String>("NAVIGATING_FROM")
        ?: navController.previousBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM")

    // Cases are checked in order, so the boolean flags win over the navigateFrom string. For
    // example, navigateFromUserAccount true with navigateFrom "FROM_PICKUP" gives
    // "TO_USER_ACCOUNT". Each listed navigateFrom value maps to itself, and any other value gives
    // "".
    val navigateFromText = when {
        navigateFromInfoTrackCard -> "hasNavigatedFromInfoTrackCard"
        navigateFromUserAccount -> "TO_USER_ACCOUNT"
        navigateFromBrineRen -> "hasNavigatedFromBrineRen"
        navigateFromInfoChangeDelivery -> "hasNavigatedFromChangeDelivery"
        navigateFromUpgradeToUps -> "hasNavigatedFromUpgradeToUPS"
        navigateFromWelcomePage -> "IS_FROM_WELOCOME"
        navigateFrom == "FROM_SHIPMENT" -> "FROM_SHIPMENT"
        navigateFrom == "FROM_UPS_STORE_PASS" -> "FROM_UPS_STORE_PASS"
        navigateFrom == "FROM_UPS_STORE_ACTIVITY" -> "FROM_UPS_STORE_ACTIVITY"
        navigateFrom == "FromGuestShippingLabelCreatedScreen" -> "FromGuestShippingLabelCreatedScreen"
        navigateFrom == HomeDestination.NewLaunchPadScreen::class.simpleName -> HomeDestination.NewLaunchPadScreen::class.simpleName
        navigateFrom == "FROM_PICKUP" -> "FROM_PICKUP"
        navigateFrom == "WHATS_NEW_DETAIL" -> "WHATS_NEW_DETAIL"
        navigateFrom == "FROM_MANAGE_PAYMENT" -> "FROM_MANAGE_PAYMENT"
        navigateFrom == "FROM_PREFERENCES" -> "FROM_PREFERENCES"
        navigateFrom == "FROM_PICKUP_HISTORY" -> "FROM_PICKUP_HISTORY"
        navigateFrom == "FROM_UPS_STORE_SEARCH" -> "FROM_UPS_STORE_SEARCH"
        navigateFrom == "FROM_SHIPPING_DISCOUNT" -> "FROM_SHIPPING_DISCOUNT"
        else -> ""
    }

    // A non-null saved-state origin overrides navigateFromText completely. The text is used only
    // when neither this entry nor the previous one stored "NAVIGATING_FROM".
    SignUpScreen(
        navController = navController as NavHostController,
        userViewModel = loginViewModel,
        signUpViewModel = signUpViewModel,
        showSnackBar = showSnackBar,
        navigateFrom = navigateFromScreen ?: navigateFromText ?: "",
        trackingNumber = trackingNumber,
        selectedDeliveryLocation = immediateDelivery,
        selectSignUpTab = isSelectSignInSignUpTab,
        sendVerificationViewModel = viewModel
    )
}
