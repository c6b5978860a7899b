package app.delivery4

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.support.Analytics
import app.support.AnalyticsMapper
import app.upgrade.state.UpgradeToUpsGroundState
import com.galberio.mobile.android.navigation.destination.UpgradeToUPSGroundRequesterInfo
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * What the upgrade screen's rows do (PeltaTixScreens): the requester's details are asked next, for
 * the chosen feature, on the way to the checkout.
 */

/**
 * An upgrade option the package may not take opens the dialog ([showDialog]) that offers its change
 * on the carrier's site; any other goes on to the requester's details for its feature.
 */
fun UpgradeToUpsGroundState.onDeliveryOptionSelected(
    option: DeliveryOptions,
    navController: NavController,
    pickUpLocationAddress: String,
    showDialog: MutableState<Boolean>,
) {
    if (nonEligibleList.any { it.featureName == option.featureName }) {
        showDialog.value = true
    } else {
        navigateToRequesterInfo(navController, option.featureName)
    }
}

/** The upgrade alone (feature "UGD", its card): tracked, then the requester's details for it. */
fun UpgradeToUpsGroundState.onPremiumUpgradeClick(coroutineScope: CoroutineScope, navController: NavController) {
    val preference = userDataPreference.value
    coroutineScope.launch {
        Analytics.trackState("Upgrade to Ground - Select",
            AnalyticsMapper.buildButtonClickParams(preference, "ChangeDelivery/Options/upgradeToGround/select", "Upgrade to Ground - Select", "ChangeDelivery"))
    }
    navigateToRequesterInfo(navController, "UGD")
}

private fun UpgradeToUpsGroundState.navigateToRequesterInfo(navController: NavController, featureName: String) {
    val info = requesterInfoInitialValue
    navController.navigate(
        UpgradeToUPSGroundRequesterInfo(info.fullName, info.phoneNumber, info.emailAddress, info.country,
            info.trackingNumber, featureName, info.packageStatus)
    )
}
