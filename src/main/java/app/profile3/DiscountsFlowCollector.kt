/*
 * Collects the view model's UI events and turns them into side effects. EmptyEvent hides the
 * add-default-address dialog, sends two analytics events and opens the discounted-rates page in a
 * web-view destination. ClearEvent records the add-address popup view and sets the dialog flag.
 * collect does not return until the event flow completes, so callers must run it in a coroutine
 * that can stay suspended.
 */
package app.profile3

import androidx.navigation.NavHostController
import app.account.AccountUiEvent
import app.account.AccountUserState
import io.AnalyticsEvent
import io.ManagePaymentTracker
import io.TrackingIds
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.Logger2
import tracking.AnalyticsTracker
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewType

class DiscountsFlowCollector(
    private val viewModel: AccountUserState,
    private val navigator: NavHostController
) {
    suspend fun collect() {
        // Nothing to collect while the view model exposes no event flow.
        viewModel.uiEvent?.collect { event ->
            val userDataPreference = viewModel.userDataPreference
            val showAddAddressDialog = viewModel.showAddDefaultAddressDialog
            when (event) {
                AccountUiEvent.EmptyEvent -> {
                    // The dialog is closed before leaving the screen, so it is not still open when
                    // the user comes back.
                    showAddAddressDialog.value = false
                    ManagePaymentTracker.trackEvent(
                        AnalyticsEvent.E7_12_3_1_PROFILE_MENU_ADD_DISCOUNT_OPTION,
                        userDataPreference.value
                    )
                    AnalyticsTracker.trackScreen(
                        TrackingIds.E7_12_2_1_EXPLORE_DISCOUNTS_VIEW,
                        userDataPreference.value
                    )
                    // baseUrl is joined with no separator, so it must end in a slash. The locale
                    // parameter comes from LocaleConfig.parseLocale of the configured locale code,
                    // and the other query parameters are fixed.
                    val rawUrl = "${AppConfig.baseUrl}get-discounted-rates?loc=${LocaleConfig.parseLocale(AppConfig.localeCode)}&WT.mc_id=MOBILE_CHANNEL&platform=mobile"

                    // The login flag is read when the event arrives, not when the collector was
                    // created.
                    navigator.navigate(
                        Destination.AdobeBannerWebView(rawUrl, AdobeBannerWebViewType.ACCOUNT_LITE_PROFILE,viewModel.isLoggedIn.value))

                    Logger2.debug("default:$rawUrl")
                }
                AccountUiEvent.ClearEvent -> {
                    AnalyticsTracker.trackScreen(
                        TrackingIds.E7_12_2_3_EXPLORE_DISCOUNTS_ADD_ADDRESS_POPUP_VIEW,
                        userDataPreference.value
                    )
                    // This flag is the one the EmptyEvent branch sets back to false.
                    showAddAddressDialog.value = true
                }
            }
        }
    }
}
