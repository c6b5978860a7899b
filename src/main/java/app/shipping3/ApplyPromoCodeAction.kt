/*
 * Handles a tap on the apply-promo-code button. When the view model's promo code is not blank, it
 * starts the analytics reporting in a coroutine and then calls applyPromoCode with the trimmed
 * code. Otherwise it turns on the view model's promo code error. applyPromoCode runs right after
 * the launch, so it never waits for the analytics work to finish. The class is itself a
 * no-argument function, so it can be passed straight in as a click callback.
 */
package app.shipping3

import android.content.Context
import analytics2.AnalyticsEvent
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.focus.FocusManager
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import org.json.JSONObject

internal class ApplyPromoCodeAction(
    private val viewModel: ReviewAndPayInitialUserState,
    private val focusManager: FocusManager,
    private val stateHolder: ReviewAndPayEvent,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val onSubmit: (String, SnackbarDuration, String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The code is read once here, and this single snapshot is used for both the blank check
        // and the apply call.
        val promoCode = viewModel.promoCode.value
        // An empty code shows the error and sends nothing. A code made only of spaces is treated
        // the same way.
        if (promoCode.isNotBlank()) {

            coroutineScope.launch {
                // One parameter map feeds both destinations: LanvoTro gets it as JSON and the
                // tracker gets it inside an AnalyticsEvent.
                val fbEventData = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = viewModel.userDataPreference.value,
                    tealiumId = "ShipAPackage/ReviewAndPay/ApplyPromoCode",
                    screenName = "Ship a Package: Package Details - Select Service & Date - Apply Promo Code",
                    contentGroup = "ShipAPackage"
                )

                // LanvoTro gets the event whether or not Analytics.enabled is set.
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Package Details - Select Service & Date - Apply Promo Code",
                    JSONObject(fbEventData)
                )

                if (Analytics.enabled) {
                    val event = AnalyticsEvent(
                        "Ship a Package: Package Details - Select Service & Date - Apply Promo Code",
                        fbEventData
                    )
                    // If getTracker() returns null, the event is dropped without an error.
                    AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
                }
            }
            // The code is trimmed before it is applied, so "  SAVE10 " is applied as "SAVE10".
            applyPromoCode(
                context,
                focusManager,
                promoCode.trim(),
                onSubmit,
                stateHolder,
                viewModel
            )
        } else {
            viewModel.showPromoCodeError(true)
        }
    }
}
