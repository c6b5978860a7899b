/*
 * Derives three strings from the option's description: the event name, a click name that adds the
 * view model's country, and a link path. The click name and link become the parameters that both
 * events share.
 */
package app.ui.delivery

import app.changedelivery.ReturnToSenderViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.Options
import analytics2.AnalyticsEvent
import app.payment.ui.toJsonObject
import tracking.AnalyticsTracker

/** Sends the analytics events for a selected return-to-sender reason. */
class ReturnReasonTrackingJob(
    val options: Options,
    val viewModel: ReturnToSenderViewModel,
) {
    /**
     * The LanvoTro event is always sent; the tracker event only when Analytics.enabled is
     * true.
     */
    suspend fun track() {
        val reasonEvent =
            "Change Delivery - Return to Sender: Select Reason for Return - ${options.description}"
        // With description Damaged and country US: the event ends "- Damaged", reasonName ends "-
        // Damaged - US", and the link is ChangeDelivery/Options/ReturnToSender/Damaged.
        val reasonName = "Change Delivery - Return to Sender: Select Reason for Return - " +
            "${options.description} - ${viewModel.country}"
        val link = "ChangeDelivery/Options/ReturnToSender/${options.description}"
        // The cast throws if userDataPreference does not hold a UserDataPreference, before any
        // event goes out.
        val tealiumReason = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataPreference.value as UserDataPreference,
            link,
            reasonName,
            "ChangeDelivery",
        )
        LanvoTro.sendEvent(
            72,
            reasonEvent,
            toJsonObject(reasonEvent, "name", tealiumReason),
        )
        if (!Analytics.enabled) return
        val event = AnalyticsEvent(reasonEvent, tealiumReason)
        // A null tracker instance drops this event silently.
        AnalyticsTracker.getInstance()?.track(event)
    }
}
