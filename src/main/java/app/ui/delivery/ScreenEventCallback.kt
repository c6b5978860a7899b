/*
 * One Function1 covers four Compose callbacks chosen by kind. They are a semantics block, a mapper
 * that returns a fixed integer, a focus listener that reports an analytics event, and a
 * DisposableEffect body that records the USPS screen name. Kind 2 reports only when isFocused is
 * true, and it sends to LanvoTro before checking Analytics.enabled.
 */
package app.ui.delivery

import analytics2.AnalyticsEvent
import app.nav.Logger2
import paymentconfirmation.PaymentConfirmationInitialValue
import app.analytics3.AppState
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import usps.ui.DialogDismissCallback

class ScreenEventCallback(val kind: Int) : Function1<Any, Any?> {
    override fun invoke(parameter: Any): Any? {
        return when (kind) {
            0 -> {
                o1.E_2.d(parameter as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                Unit
            }
            1 -> {
                // The value is cast only to check its type; every PaymentConfirmationInitialValue
                // maps to the same integer 2131822781.
                parameter as PaymentConfirmationInitialValue
                2131822781
            }
            2 -> {
                // Each call with isFocused true sends a new event, while a call with focus lost
                // returns Unit without sending anything.
                if ((parameter as androidx.compose.ui.focus.FocusState).isFocused) {
                    // The params are built from a newly constructed UserDataPreference, not from
                    // user data passed in by a caller.
                    val trackingString = AnalyticsMapper.buildScreenViewParams(
                        UserDataPreference(),
                        "UserProfile/ProfileCreation/AddPhoneNumber",
                        "Profile Creation - Add Phone Number",
                        "UserProfile"
                    )
                    // LanvoTro always receives the event; the analytics tracker gets it only
                    // when Analytics.enabled is set and an instance exists.
                    LanvoTro.sendEvent(
                        72,
                        "Profile Menu (known): My Preferences - Notifications - Allow Text Notifications - Edit Phone Number ",
                        JSONObject(trackingString)
                    )
                    if (Analytics.enabled) {
                        AnalyticsTracker.getInstance()?.track(
                            AnalyticsEvent(
                                "Profile Menu (known): My Preferences - Notifications - Allow Text Notifications - Edit Phone Number ",
                                trackingString
                            )
                        )
                    }
                }
                Unit
            }
            else -> {
                parameter as androidx.compose.runtime.DisposableEffectScope
                // The screen name is stored before the disposable is returned, so it is set as
                // soon as the effect enters; Compose calls DialogDismissCallback when the effect
                // leaves.
                AppState.uspsScreenName = Logger2.forScreen("USPS Tracking Screen")
                DialogDismissCallback()
            }
        }
    }
}
