/*
 * Composable entry points for the identity verification destinations, each fetching its view
 * models with hiltViewModel() and handing them to a screen composable together with the nav
 * controller, the back stack entry and the snackbar callback. Only the entity PIN screen decodes
 * route arguments itself. It also reads a PreferencesDataModel from the previous back stack
 * entry's saved state and works out whether the flow was started from adding an email in the
 * profile. The other functions pass the entry through, so the screen composables decode their own
 * arguments.
 */
package app.navigation.screens

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.SourceScreenName
import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.VerifyYourIdentityContent
import app.compose.screens.SmsPinScreen
import app.identity.AddPhoneScreen
import app.login.pinverification.PinViewModel
import Hi.PinVerificationScreen
import app.addphonenumber.PinVerificationViewModel
import app.events.EventsViewModel
import app.events.ui.DisplayPaymentView
import phoneverify.ProfilePhoneViewModel
import phoneverify.PhoneNumberViewModel
import app.support.toSourceScreenName
import app.verifyidentity.ui.JaldaNixScreen
import jaldetor.JaldaNixViewModel

@Composable
public fun showEntityPinVerificationScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // The route is decoded once for each back stack entry and decoded again only when the entry
    // changes.
    val screen = remember(entry) {
        entry.toRoute<IdentityVerificationDestination.EntityPinVerificationScreen>()
    }
    // These three remember calls take no key, so they keep the values from the first composition
    // for as long as this call stays in the composition.
    val verificationType = remember { screen.emailOrPhonePINFlag }
    val phoneNumber = remember { screen.emailOrPhoneNumberValue }
    val emailAddress = remember { screen.entityValue }
    val viewModel: PinViewModel = hiltViewModel()
    // This is read on every recomposition without remember; it is null when there is no previous
    // entry or nothing is stored under "preferences".
    val model = navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences")
    // The source screen name is converted again only when the route's sourceScreenName changes.
    val sourceScreen = remember(screen.sourceScreenName) { screen.sourceScreenName.toSourceScreenName() }
    // This is true only for SourceScreenName.ADD_EMAIL_PROFILE and false for every other source.
    val isAddNewEmailFromProfile = remember(sourceScreen) { sourceScreen == SourceScreenName.ADD_EMAIL_PROFILE }
    PinVerificationScreen(
        viewModel,
        navController,
        verificationType,
        phoneNumber,
        showSnackBar,
        emailAddress,
        model,
        isAddNewEmailFromProfile
    )
}

@Composable
public fun showPaymentViewScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel: EventsViewModel = hiltViewModel()
    DisplayPaymentView(viewModel, navController, entry, showSnackBar)
}

@Composable
public fun showContextScreen(
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context?,
    navController: NavController
) {
    val viewModel: PinVerificationViewModel = hiltViewModel()
    // context may be null here and is passed to SmsPinScreen unchanged.
    SmsPinScreen(viewModel, showSnackBar, context, navController, entry)
}

@Composable
public fun showEntryScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel: PhoneNumberViewModel = hiltViewModel()
    AddPhoneScreen(navController, viewModel, entry, showSnackBar)
}

@Composable
public fun showVerifyIdentityScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context
) {
    val viewModel: ProfilePhoneViewModel = hiltViewModel()
    // Two view models of different types are created here, and both go to
    // VerifyYourIdentityContent.
    val pinViewModel: PinVerificationViewModel = hiltViewModel()
    VerifyYourIdentityContent(
        navController,
        entry,
        viewModel,
        pinViewModel,
        showSnackBar,
        context
    )
}

/**
 * The knowledge-based quiz (IdentityVerificationDestination.KnowledgeBasedQuizScreen): its
 * questions fetched, answered and submitted through the quiz view model.
 */
@Composable
public fun showKnowledgeBasedQuizScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel: JaldaNixViewModel = hiltViewModel()
    JaldaNixScreen(viewModel, navController, entry, showSnackBar)
}
