/*
 * Callback with two roles chosen by kind. For kind 0, the argument is only cast to a semantics
 * receiver. Any other kind treats the argument as navigation options and pops the back stack up to
 * the home screen.
 */
package app.login.ui3

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.HomeDestination
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsOrHomeLambda(
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(`object`: Any?) {
        when (kind) {
            0 -> {
                // An argument that is not a semantics receiver throws ClassCastException here.
                val applicationContextObject = `object` as SemanticsPropertyReceiver
            }
            else -> {
                val navigationBuilderObject = `object` as NavOptionsBuilder
                val homeScreenDestinationObject = HomeDestination.HomeScreen()
                // The pop options for the home destination are set by AnalyticsTracker1 created
                // with 1.
                navigationBuilderObject.popUpTo(homeScreenDestinationObject, AnalyticsTracker1(1))
            }
        }
    }
}
