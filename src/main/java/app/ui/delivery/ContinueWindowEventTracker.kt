/*
 * Records a continue tap on the change-delivery-window screen as an analytics event. Each invoke
 * reads selectedStart and the user data state from the view model at that moment and builds the
 * params through AnalyticsMapper. It then sends them to LanvoTro and, if Analytics.enabled is
 * true, to AnalyticsTracker.
 */
package app.ui.delivery

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import app.changedelivery.ChangeDeliveryWindowViewModel
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import org.json.JSONObject
import analytics2.AnalyticsEvent

class ContinueWindowEventTracker(
    private val viewModel: ChangeDeliveryWindowViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The event name changes with each selected start, while the label passed to the mapper
        // stays fixed.
        val eventName = "Change Delivery - Change Delivery Window: Continue - " + this@ContinueWindowEventTracker.viewModel.selectedStart
        val analyticsParams =
            AnalyticsMapper.buildChangeDeliveryClickParams(
                this@ContinueWindowEventTracker.viewModel.userDataState.value as UserDataPreference,
                "ChangeDelivery/Options/ChangeDeliveryWindow/Continue",
                "Change Delivery - Change Delivery Date: Continue",
                this@ContinueWindowEventTracker.viewModel.selectedStart,
            )
        LanvoTro.sendEvent(72, eventName, JSONObject(analyticsParams))
        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent(eventName, analyticsParams)
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
