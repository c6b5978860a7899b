/*
 * Acts as the callback for a picked preferred date: for kind 1 it sends analytics from a launched
 * coroutine and logs the picked date to the active trace. For every kind it then hides the dialog
 * by clearing dialogVisible.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.payment.ui.toJsonObject
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import enrollment.model.PreferredDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracing.TraceContext
import tracking.AnalyticsTracker

class DatePickedHandler (
    private val kind: Int,
    private val scope: CoroutineScope,
    private val dialogVisible: MutableState<Boolean>,
    private val date: String,
    private val preference: UserDataPreference
) : Function1<PreferredDate, Unit> {
    override fun invoke(p1: PreferredDate) {
        when (kind) {
            1 -> {
                // The analytics run inside the launched coroutine, so the trace logging and the
                // dialog closing below do not wait for them.
                scope.launch {
                    // The event name is the fixed label with date appended, while the mapper gets
                    // the label without it and date as a separate value.
                    val event =
                        "Change Delivery - Change Delivery Date: Select Preferred Day & Time - New Time Selection - $date"
                    val data = AnalyticsMapper.buildEventData(
                        preference,
                        "ChangeDelivery/Options/ChangeDeliveryDate/SelectDateAndTime",
                        "Change Delivery - Change Delivery Date: Select Preferred Day & Time - New Time Selection",
                        date
                    )
                    LanvoTro.sendEvent(72, event, toJsonObject(event, "name", data))
                    // The tracker event is gated by the flag, while the LanvoTro event is
                    // always sent.
                    if (Analytics.isTrackingEnabled) {
                        AnalyticsTracker.getInstance()?.track(AnalyticsEvent(event, data))
                    }
                }
                // When no trace is active, both log calls are skipped through the safe calls.
                val logger = TraceContext.activeTrace
                logger?.log("Preferred Date Selected")
                logger?.log("Selected Delivery Date", p1.parsedDate)
            }
        }
        // This runs after the when for any kind, so the dialog closes even when kind is not 1.
        dialogVisible.value = false
    }
}
