@file:JvmName("PremiumScreens")

package app.premium5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.screen.compose.DataState
import com.galberio.mobile.android.R
import components.TopBar
import premium.enrollment.PremiumInfoEvent
import premium.enrollment.PremiumInfoState

/**
 * The premium upgrade's information page (ProfileDestination.PremiumUpgradeInfoScreen): the page's
 * view is tagged and the fee for the member's delivery address asked once; the page shows the
 * premium plan with that fee, and its button goes on to the checkout with it.
 */
@Composable
fun PremiumPaywall(
    state: PremiumInfoState,
    event: PremiumInfoEvent,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        PremiumInfoTagInvoker(context, state).invoke(this)
        DeliveryAddressLoader(event, state).invoke(this)
    }
    val scope = rememberCoroutineScope()
    val onBack = remember(state) { LaunchAndPopAction(scope, navController, state) }
    ScreenContent(navController, state, showSnackBar) { onBack.invoke() }
}

/** The page under its top bar, whose back runs [onBack]; the fee's loading and failure over it. */
@Composable
fun ScreenContent(
    navController: NavController,
    state: PremiumInfoState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    onBack: () -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.premium_plan), onBackClick = onBack, showBackButton = true)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            HeaderText()
            FeatureList()
            OptionsSection(navController, state)
            ActionButton(navController, state)
        }
    }
    PremiumUpgradeScreen(state.premiumEnrollmentFeeResponseState, navController, showSnackBar)
}

@Composable
fun HeaderText() {
    Text(stringResource(R.string.premium_member_title), style = MaterialTheme.typography.headlineSmall)
}

/** What a premium membership adds. */
@Composable
fun FeatureList() {
    Column(Modifier.padding(vertical = 16.dp)) {
        Text(stringResource(R.string.surepost_free_for_premium_user_text), style = MaterialTheme.typography.bodyMedium)
        Text(stringResource(R.string.promo_associated_with_premium_text), style = MaterialTheme.typography.bodyMedium)
    }
}

/** The premium plan and its fee, once the fee has come. */
@Composable
fun OptionsSection(navController: NavController, state: PremiumInfoState) {
    val fee = state.premiumEnrollmentFeeResponseState.value
    Column(Modifier.padding(vertical = 8.dp)) {
        Text(stringResource(R.string.premium_plan), style = MaterialTheme.typography.titleMedium)
        val subscriptionFee = fee.feeResponse.subscriptionFee
        if (fee.dataState == DataState.SUCCESS && subscriptionFee != null) {
            Text(subscriptionFee.currencyCode.orEmpty().currencySymbolFor() + subscriptionFee.amount.orEmpty(),
                style = MaterialTheme.typography.titleLarge)
        }
    }
}

/** Goes on to the checkout with the fee shown, once it has come. */
@Composable
fun ActionButton(navController: NavController, state: PremiumInfoState) {
    val scope = rememberCoroutineScope()
    val fee = state.premiumEnrollmentFeeResponseState.value
    val subscriptionFee = fee.feeResponse.subscriptionFee
    Button(
        onClick = {
            NavigateToCheckoutAction(scope, navController, state.copy(
                premiumUpgradeCost = subscriptionFee?.amount.orEmpty(),
                currencyCode = subscriptionFee?.currencyCode.orEmpty()
            )).invoke()
        },
        enabled = fee.dataState == DataState.SUCCESS,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
    ) {
        Text(stringResource(R.string.complete_mc_upgrade))
    }
}
