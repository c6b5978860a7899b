/*
 * Logs a screen view for the premium options page through Analytics.logEvent, for US addresses
 * only. The view model's premium flag picks between the Premium Upgrade Active and Premium Upgrade
 * Available events, which differ only in name and page path. Unlike the click events, nothing is
 * sent to LanvoTro or AnalyticsTracker here.
 */
package app.ui.delivery

import app.changedelivery.ChangeDeliveryViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

class PremiumOptionsScreenEvent(
    private val address: DeliveryAddress,
    private val preference: UserDataPreference,
    private val viewModel: ChangeDeliveryViewModel,
) {

    /**
     * Handle analytics tracking action for premium options screen
     *
     */
    suspend operator fun invoke() {
        // This is an exact, case-sensitive match: "us" or any other value logs nothing.
        if (address.country == "US") {
            // The flag is read when the event runs, so the logged variant reflects the user's
            // status at that moment.
            if (viewModel.isPremiumUser) {
                Analytics.logEvent(
                    "MC Premium - DCO Options - Premium Upgrade Active - Screen",
                    AnalyticsMapper.buildScreenViewParams(
                        preference,
                        "MCPremium/ChangeDelivery/PremiumUser",
                        "MC Premium - DCO Options - Premium Upgrade Active - Screen",
                        "MCPremium",
                        null,
                        null
                    )
                )
            } else {
                Analytics.logEvent(
                    "MC Premium - DCO Options - Premium Upgrade Available - Screen",
                    AnalyticsMapper.buildScreenViewParams(
                        preference,
                        "MCPremium/ChangeDelivery/BasicUser",
                        "MC Premium - DCO Options - Premium Upgrade Available - Screen",
                        "MCPremium",
                        null,
                        null
                    )
                )
            }
        }
    }

}
