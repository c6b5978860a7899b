/*
 * A single Function1 class serves several one-argument callbacks, and id picks which one runs. Ids
 * 0 to 2 apply the captured String to a SemanticsPropertyReceiver. Any other id treats p1 as a
 * Boolean and may log an analytics event with the captured preference.
 */
package app.ui.lambdas2

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import claims.details.ui.assertScreenState
import unnamed.ComposeTestTags as ComposeTestTagUtil
import o1.E_2
import tracking.AnalyticsTracker
import analytics.AnalyticsEvent

class ClaimNumberLambda(val captured: Any?, val id: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Each branch casts captured and p1 to the types it needs, so an id paired with the wrong
        // argument type throws ClassCastException.
        when (id) {
            0 -> {
                // Id 0 sets the captured text directly as the node's test tag, while ids 1 and 2
                // hand it to E_2.i instead.
                val text = captured as String
                (p1 as SemanticsPropertyReceiver).testTag = text }
            1 -> {
                E_2.i(captured as String, p1 as SemanticsPropertyReceiver) }
            2 -> {
                E_2.i(captured as String, p1 as SemanticsPropertyReceiver) }
            else -> {
                // The captured preference may be null and is passed to the tracker unchanged. The
                // show-less event fires only when p1 is false, so a true value does nothing.
                val userDataPreference = captured as UserDataPreference?
                if (!(p1 as Boolean)) {
                    AnalyticsTracker.track(
                        AnalyticsEvent.E8_18_2_10_2_CLAIM_NUMBER_SHOW_LESS,
                        userDataPreference
                    )
                }
                Unit
            }
        }
    }
}
