/*
 * Listens for focus changes on a claim-creation phone-number field. Gaining focus runs onFocused
 * and reports one event, with the same name and properties, to an instrumentation SDK and to the
 * analytics tracker. Losing focus hands the text currently in the shared valueState to
 * onValueCommitted.
 */
package createclaim.ui

import analytics2.AnalyticsEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker

internal class FocusChangeHandler2(
    private val onFocused: () -> Unit,
    private val onValueCommitted: (String) -> Unit,
    private val valueState: MutableState<String>
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            onFocused.invoke()
            // Properties are built from a new UserDataPreference on each focus gain and are reused
            // for both sends.
            val properties = AnalyticsMapper.buildButtonClickParams(
                UserDataPreference(),
                "UserProfile/ClaimCreation/AddPhoneNumber",
                "Claim Creation - Add Phone Number",
                "UserProfile",
            )
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Notifications - Allow Text Notifications - Edit Phone Number ",
                JSONObject(properties)
            )
            // Only the tracker send is gated, and it is also skipped when getInstance returns
            // null.
            if (Analytics.isEnabled) {
                AnalyticsTracker.getInstance()?.track(
                    AnalyticsEvent(
                        "Profile Menu (known): My Preferences - Notifications - Allow Text Notifications - Edit Phone Number ",
                        properties
                    )
                )
            }
        } else {
            // Any callback with isFocused false commits, so the same text may be committed more
            // than once.
            onValueCommitted(valueState.value)
        }
    }
}
