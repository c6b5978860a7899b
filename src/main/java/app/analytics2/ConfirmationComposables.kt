/*
 * Draws the premium-upgrade confirmation screen and handles its one way out. ConfirmationScreen
 * builds a tracker, fires the confirmation tag once on entry, blocks system back, then hands
 * state, tracker and preferences to showScaffold. showScaffold puts the Done button in the top bar
 * and a scrolling body of icon, welcomed full name and header text beneath it. Pressing Done runs
 * completeConfirmation, which starts the done-tag coroutine on the scaffold's scope and then
 * navigates to the account screen.
 */
@file:JvmName("ConfirmationComposables")
package app.analytics2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.banner.ConfirmationPageTopBar
import app.premium4.PremiumConfirmationState
import app.support.AutomationStrings
import app.support.TextUnits
import app.ui.ScreenOverlay
import app.ui.AppScaffold as ThemedScaffold
import theme.isDarkTheme
import app.ui.theme2.AppColors
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import premiumupgrade2.PremiumUpgradeTracker

@Composable
fun showFullName(
    fullName: String
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131165382)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The localized template is formatted with fullName as its argument, so the name fills the
        // template's format specifier; an empty name leaves only the surrounding text.
        Text(
            text = stringResource(R.string.premiumupgrade_confirmation_screen_welcome_to_ups_full).format(fullName),
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
fun showBody(
    state: PremiumConfirmationState
) {
    // Vertical scrolling lets the centred stack run past a short screen instead of clipping; the
    // children appear from top to bottom as icon, name, then header text.
    Column(
        modifier = coil3.compose.k_2.c(Modifier.padding(dimensionResource(2131165318)))
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showIcon()
        showFullName(state.fullName)
        showHeaderText()
    }
}

@Composable
fun showScaffold(
    state: PremiumConfirmationState,
    navController: NavController,
    tracker: PremiumUpgradeTracker,
    model: PreferencesDataModel
) {
    // This scope is remembered across recompositions and is cancelled when the scaffold leaves
    // composition; completeConfirmation launches the done-tag work on it.
    val scope = rememberCoroutineScope()
    ThemedScaffold(
        topBar = {
            Row(
                modifier = coil3.compose.k_2.c(Modifier)
            ) {
                showConfirmButton({
                    completeConfirmation(navController, model, state, scope, tracker)
                })
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {
            showBody(state)
            // It is composed after the body inside the Box, so it is drawn over the body.
            ScreenOverlay()
        }
    }
}

@Composable
fun showConfirmButton(
    onNavigateToCompletion: () -> Unit
) {
    // title names the bar, and buttonText labels the Done action passed on to TopBarTitle.
    val title = stringResource(2131826239)
    val buttonText = stringResource(2131822565)
    Column {
        ConfirmationPageTopBar(
            title,
            AutomationStrings.joinWithUnderscore(title)
        ) {
            TopBarTitle(buttonText, onNavigateToCompletion)
        }
        // The divider under the bar appears only in dark theme.
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.divider
            )
        }
    }
}

@Composable
fun showHeaderText() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131165450)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2131824977),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(
                lineHeight = TextUnits.dpToSp(dimensionResource(2131165450))
            )
        )
    }
}

@Composable
fun showIcon() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131165382)),
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(2131231563),
            contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826684)),
            modifier = Modifier
                .width(dimensionResource(2131165960))
                .height(dimensionResource(2131165911))
        )
    }
}

@Composable
fun ConfirmationScreen(
    state: PremiumConfirmationState,
    navController: NavController,
    model: PreferencesDataModel
) {
    // The tracker is built from the state's user data preference and is shared by the entry tag
    // effect and the Done handler.
    val tracker = PremiumUpgradeTracker(state.userDataPreference)
    // Keyed on Unit, this effect is set up once for each entry into composition, and its result
    // has nothing to release.
    DisposableEffect(Unit) {
        EmptyCallback()
    }
    // An enabled handler with an empty body swallows system back, so the screen can be left only
    // through Done.
    BackHandler(enabled = true) { }
    // This runs once when the screen enters composition and invokes the callback stored for the
    // confirmation tag, if one exists.
    LaunchedEffect(Unit) {
        PremiumTagEffect(tracker)
    }

    showScaffold(
        state = state,
        navController = navController,
        tracker = tracker,
        model = model
    )
}

/**
 * The confirmation's Done: its tag is tracked, and the member goes back to the account screen,
 * drawn anew in place of the one the upgrade started from, which takes the preferences the
 * upgrade left ([model]) as its result on return.
 */
fun completeConfirmation(
    navController: NavController,
    model: PreferencesDataModel,
    state: PremiumConfirmationState,
    scope: CoroutineScope,
    tracker: PremiumUpgradeTracker
) {
    // The done-tag coroutine is only started here; navigation follows at once without waiting for
    // it.
    scope.launch(block = PremiumConfirmationDoneHandler(tracker))
    navController.navigate(ProfileDestination.UserAccountScreen, UserAccountNavigation())
    // After navigate, the current entry is the account screen that was just pushed, so the
    // preferences are stored in its saved state under this key; with no current entry, nothing is
    // stored.
    navController.currentBackStackEntry?.savedStateHandle?.set("userPreferenceOnBack", model)
}
