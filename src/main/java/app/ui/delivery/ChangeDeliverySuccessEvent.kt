/*
 * Reports the change-delivery success toast, choosing the event by delivery type. SHIPPER builds
 * button-click parameters through AnalyticsMapper under a fixed checkout-toast name. Every other
 * type builds parameters through UserDataMap, which also receives the label, under the Return to
 * Sender name. In each branch one map is built and sent both to LanvoTro and, when analytics is
 * enabled, to AnalyticsTracker.
 */
package app.ui.delivery

import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.di.UserDataMap
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import org.json.JSONObject

class ChangeDeliverySuccessEvent(
    private val type: ChangeDeliveryType,
    private val preference: UserDataPreference,
    private val label: String,
) {

    /**
     * Analytics tracking for the change delivery success toast.
     *
     */
    suspend operator fun invoke() {
        // Only SHIPPER takes this branch; any other ChangeDeliveryType falls through to the Return
        // to Sender event.
        if (type == ChangeDeliveryType.SHIPPER) {
            val paymentSuccessAnalyticsData = AnalyticsMapper.buildButtonClickParams(
                preference, "ChangeDelivery/SII/RTS/Success", "Change Delivery - DCO SII - RTS - Checkout Submit - Success Toast",
                "ChangeDelivery"
            )
            LanvoTro.sendEvent(
                72, "Change Delivery - DCO SII - RTS - Checkout Submit - Success Toast",
                JSONObject(paymentSuccessAnalyticsData)
            )
            if (Analytics.isEnabled) {
                AnalyticsTracker.getInstance()?.track(
                    AnalyticsEvent("Change Delivery - DCO SII - RTS - Checkout Submit - Success Toast", paymentSuccessAnalyticsData)
                )
            }
        } else {
            // The name prefix passed here ends in " - " and is combined with the label, while the
            // event name sent to both trackers below has no label.
            val successAnalyticsData = UserDataMap.buildParams(
                preference, "Change Delivery - Return to Sender: Confirmation Toast - ",
                label, "ChangeDelivery/Options/ReturnToSender/Success", "ChangeDelivery"
            )
            LanvoTro.sendEvent(72, "Change Delivery - Return to Sender: Confirmation Toast", JSONObject(successAnalyticsData))
            if (Analytics.isEnabled) {
                AnalyticsTracker.getInstance()?.track(
                    AnalyticsEvent("Change Delivery - Return to Sender: Confirmation Toast", successAnalyticsData)
                )
            }
        }
    }

}
