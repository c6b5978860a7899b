/*
 * Builds the ship menu landing screen in Compose. ShipMenuLandingPage logs a screen view once,
 * installs a back handler, starts two observers of session state and then renders
 * ShipMenuScaffold. The scaffold places ShipMenuContent, a shipper details row with a divider in
 * dark theme, above SessionItemList, a lazy list of session items. A tap on an item goes through
 * the list's callback to a router that the landing page remembers, keyed on the event, the nav
 * controller and the state. The observers launch one-shot effects from the error branch, and for
 * the shared session also from the success branch, of each data state.
 */
package app.ship.menu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.address.LazyListAction
import app.screen.compose.DataStateHandler
import app.shipments.InProgressShipmentsUserEvent
import app.shipments.InProgressShipmentsUserState
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AutomationStrings
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper.showThemedScaffold
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import androidx.compose.foundation.isSystemInDarkTheme
import ims.SharedSessionHolder
import ims.StartupModelHolder

/**
 * Shipper details row, followed by a full-width divider in dark theme.
 */
@Composable
fun ShipMenuContent(
    navController: NavHostController,
    preference: UserDataPreference,
) {
    // The title is resolved once and used both as the visible text and as the source of the
    // automation string, so the two always match.
    Column(modifier = Modifier) {
        val title = stringResource(2131823467)
        // The back action is remembered on navController and preference, so a new instance is made
        // only when one of them changes.
        ShipperDetailsSection(
            contentDescription = AutomationStrings.appendSuffix(stringResource(2131823454), stringResource(2131826254)),
            icon = painterResource(R.drawable.ic_navigation_back),
            automationString = AutomationStrings.joinWithUnderscore(title),
            testTagId = AutomationStrings.joinWithUnderscore(stringResource(R.string.ship_submenu_shipperdetails_back)),
            secondaryText = stringResource(R.string.ship_submenu_shipperdetails),
            text = title,
            onClick = remember(navController, preference) { BackActionWithPreference(navController, preference) },
        )
        // In light theme the column holds only the details section, with no divider.
        if (isSystemInDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1f),
                thickness = dimensionResource(id = R.dimen.dimen_0_25dp),
                color = AppColors.gray,
            )
        }
    }
}

/**
 * Themed scaffold with the shipper details on top and the session list as content.
 */
@Composable
fun ShipMenuScaffold(
    navController: NavHostController,
    state: InProgressShipmentsUserState,
    onItemClick: (SessionItems) -> Unit,
) {
    // The scaffold's content padding is applied to the column, so the session list stays inside
    // the area the scaffold leaves free.
    showThemedScaffold(
        shipperDetails = {
            val userProfile = state.userDataPreference.value
            ShipMenuContent(navController, userProfile)
        },
        content = { contentPadding: PaddingValues ->
            Column(
                modifier = k_2.c(Modifier).padding(contentPadding),
            ) {
                // The wrapper is remembered on onItemClick, so the list gets the same instance
                // while the caller passes the same callback.
                SessionItemList(
                    state = state,
                    onItemClick = remember(onItemClick) { { item: SessionItems -> onItemClick(item) } },
                )
            }
        },
    )
}

/**
 * Lazy column of session items.
 */
@Composable
fun SessionItemList(
    state: InProgressShipmentsUserState,
    onItemClick: (SessionItems) -> Unit,
) {
    // The list body comes from LazyListAction and is rebuilt only when onItemClick or state
    // changes.
    LazyColumn(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_11dp)),
        content = remember(onItemClick, state) { LazyListAction(1, state, onItemClick) },
    )
}

/**
 * Binds one item to a selection callback. Because it implements () -> Unit, it can be passed where
 * a no-argument click handler is expected, and invoking it calls onSelect(items).
 */
class SessionItemAction(
    val onSelect: (SessionItems) -> Unit,
    val items: SessionItems,
) : () -> Unit {
    override fun invoke() {
        onSelect(items)
    }
}

/**
 * Reacts to the session state held in [InProgressShipmentsUserState.imsSessionState].
 */
@Composable
fun UserStateEffects(
    userState: InProgressShipmentsUserState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    // The context is captured here because the LaunchedEffect body is not composable and cannot
    // read LocalContext. The state value must be a StartupModelHolder, otherwise the cast throws
    // ClassCastException.
    val context = LocalContext.current
    (userState.imsSessionState.value as StartupModelHolder).dataState.DataStateHandler(
        onLoading = {},
        onError = {
            LaunchedEffect(Unit) {
                // With a Unit key, the snackbar effect runs once each time the error branch enters
                // composition, not on every recomposition.
                ShowErrorSnackbarEffect(context, userState, showSnackBar)
            }
        },
    )
}

/**
 * Reacts to the shared session state held in [InProgressShipmentsUserState.sharedSessionState].
 */
@Composable
fun ShipNavHost(
    state: InProgressShipmentsUserState,
    onResult: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController,
) {
    // The value must be a SharedSessionHolder, otherwise the cast throws.
    val context = LocalContext.current
    (state.sharedSessionState.value as SharedSessionHolder).dataState.DataStateHandler(
        onLoading = {},
        onSuccess = {
            LaunchedEffect(Unit) {
                // Navigation runs once per entry into the success branch, so recomposition does
                // not navigate again.
                NavigateToShipMenuEffect(navController, state)
            }
        },
        onError = {
            LaunchedEffect(Unit) {
                ResetErrorSnackbarEffect(context, state, onResult)
            }
        },
    )
}

/**
 * Landing page for the ship menu.
 *
 * 1. Logs the screen view
 * 2. Handles the back press
 * 3. Observes the session states
 * 4. Shows the ship menu scaffold
 */
@Composable
fun ShipMenuLandingPage(
    navController: NavHostController = rememberNavController(),
    state: InProgressShipmentsUserState = InProgressShipmentsUserState(),
    event: InProgressShipmentsUserEvent = InProgressShipmentsUserEvent(0),
    onResult: (String, SnackbarDuration, String) -> Unit = remember { UnusedArgsNoOpLambda() },
) {
    // With a Unit key, the screen view is logged once when the page enters composition.
    LaunchedEffect(Unit) {
        val userState = state.userDataPreference.value
        try {
            val screenName = "Ship a Package: Ship Menu Landing Page - MINOLIN Page"
            // The path becomes "Ship/Minolin/" followed by the screen name, and that path is
            // passed together with the separate screen and module names.
            val moduleName = "Ship/Minolin"
            Analytics.logEvent(
                screenName,
                AnalyticsMapper.buildScreenViewParams(userState, "$moduleName/$screenName", screenName, moduleName, null, null),
            )
        } catch (e: Exception) {
            // The exception is printed and not rethrown, so a logging failure does not escape the
            // effect's coroutine.
            e.printStackTrace()
        }
    }

    BackHandler(
        onBack = remember(navController, state) { BackToLandingAction(navController, state) },
    )
    // Both observers read the same state object independently, and each reports to the snackbar
    // through onResult.
    UserStateEffects(state, onResult)
    ShipNavHost(state, onResult, navController)

    // The router is passed straight in as onItemClick, so it must be usable as a (SessionItems) ->
    // Unit. It is rebuilt when event, navController or state changes.
    val shipmentCreatorRouter = remember(event, navController, state) {
        ShipmentCreatorRouter(event, navController, state)
    }
    ShipMenuScaffold(
        navController = navController,
        state = state,
        onItemClick = shipmentCreatorRouter,
    )
}
