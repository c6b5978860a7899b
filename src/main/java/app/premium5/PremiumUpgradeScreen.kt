/*
 * Compose screens that follow a premium enrollment fee request held in a StateHolder, passing its
 * data state to DataStateHandler.Render together with a loading-dialog composable.
 * PremiumUpgradeScreen supplies an empty composable as its second content. GarriRiaCheckoutScreen
 * instead navigates to the checkout destination with the fee and then clears the holder. Both send
 * failures to showEnrollmentFailure, which maps the error code to a string resource, shows a
 * snackbar, resets the data state and pops the back stack.
 */
package app.premium5

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import selrirel.async.StateHolder
import app.screen.compose.DataState
import app.screen.compose.DataStateHandler
import app.support.AppConfig
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import premium.enrollment.PremiumEnrollmentFeeData

@Composable
internal fun PremiumUpgradeScreen(
    premiumEnrollmentFeeResponseState: StateHolder<PremiumEnrollmentFeeData>,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val context = LocalContext.current
    // The trailing block calls showEnrollmentFailure with the holder's current value, so the
    // failure handling works on whatever data the holder has when that block runs.
    DataStateHandler.Render(premiumEnrollmentFeeResponseState.value.dataState, PremiumUpgradeComposables.continueButtonComposable, PremiumUpgradeComposables.placeholderComposable) {
        showEnrollmentFailure(context, premiumEnrollmentFeeResponseState.value, navController, showSnackBar)
    }
}


@Composable
internal fun GarriRiaCheckoutScreen(
    premiumEnrollmentFeeResponseState: StateHolder<PremiumEnrollmentFeeData>,
    navController: NavController,
    nickname: String,
    trackingNumber: String,
    deliveryAddress: String,
    enrollmentLocale: String,
    fullName: String,
    premiumFlowType: Int,
    isFromOnboarding: Boolean = false,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val context = LocalContext.current
    DataStateHandler.Render(
        premiumEnrollmentFeeResponseState.value.dataState,
        PremiumUpgradeComposables.checkoutButtonComposable,
        {
            val feeResponse = premiumEnrollmentFeeResponseState.value.feeResponse
            // A missing response, fee or amount becomes an empty string, so the destination gets
            // "" rather than null; the currency code below is handled the same way.
            val fee = feeResponse?.subscriptionFee?.amount ?: ""
            navController.navigate(ProfileDestination.PremiumUpgradeCheckoutScreen(
                premiumFlowType = premiumFlowType,
                fullName = fullName,
                premiumUpgradeCost = fee,
                deliveryAddress = deliveryAddress,
                enrollmentLocale = enrollmentLocale,
                currencyCode = feeResponse?.subscriptionFee?.currencyCode ?: "",
                trackingNumber = trackingNumber,
                nickname = nickname,
                isFromOnboarding = isFromOnboarding
            ))
            // Replaces the holder's value with a new default PremiumEnrollmentFeeData after
            // navigating, so the fee response and data state just used are not left in the holder.
            premiumEnrollmentFeeResponseState.value = PremiumEnrollmentFeeData()
        },) {
        showEnrollmentFailure(context, premiumEnrollmentFeeResponseState.value, navController, showSnackBar)
    }
}

/**
 * Treats the receiver as a currency code and returns the symbol of the first country in
 * AppConfig.countries with an equal code; if no country matches, the result is an empty string.
 */
@Composable
internal fun String.currencySymbolFor(): String {
    return AppConfig.countries.filter {
        it.currencyCode == this
    }.firstOrNull()?.currencySymbol ?: ""
}

fun showEnrollmentFailure(
    context: Context,
    premiumEnrollmentFeeData: PremiumEnrollmentFeeData,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // A null error code becomes "-1", which has no entry below, so it falls through to the generic
    // system error like any other unknown code.
    val errorCode = premiumEnrollmentFeeData.errorCode ?: "-1"
    // The map is rebuilt on each call and matched by exact string, so "1341a" would not find the
    // "1341A" entry. Several codes share one message.
    val failureMessage = mapOf(
        "1445" to R.string.general_error_premium_upgrade_1445,
        "1029-3" to R.string.change_address_error_technical_difficulty,
        "1029-5" to R.string.change_address_error_technical_difficulty,
        "2000" to R.string.change_address_error_technical_difficulty,
        "1000-32" to R.string.change_address_error_technical_difficulty,
        "1341A" to R.string.general_error_premium_upgrade_1341a,
        "1341Y" to R.string.general_error_premium_upgrade_1703,
        // string resource ids for the 1341 C/D/P/S error codes
        "1341C" to 2131822891,
        "1341D" to 2131822892,
        "1341P" to 2131822893,
        "1341S" to 2131822894,
        "1016" to R.string.premium_upgrade_generic_technical_difficulties,
        "1000-8" to R.string.error_message_for_1000_8,
        "1317A" to R.string.error_message_for_1415,
        "1300" to R.string.change_address_error_premium_1300_message,
        "1298" to R.string.error_message_for_1298,
        "1393A" to R.string.error_message_for_1415,
        "1415" to R.string.error_message_for_1415
    )[errorCode]?.let { context.getString(it) }
        ?: context.getString(R.string.shipExc_system_error)

    // The snackbar gets the resolved message with a short duration before the state is reset and
    // the screen is popped.
    showSnackBar(failureMessage, SnackbarDuration.Short, "failed")
    // Resets the data state on the passed object in place rather than replacing the holder's
    // value, then leaves the screen.
    premiumEnrollmentFeeData.dataState = DataState.INITIAL
    navController.popBackStack()
}
