/*
 * EnrollmentLambda sets navigation options that pop the back stack up to the startup screen, and
 * PopUpDisposableLambda makes that pop inclusive. SlotLambda accepts an enrollments response and
 * ignores it.
 */
package app.ui.lambdas

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlin.Unit

class EnrollmentLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        val dest = StartUpDestination.StartupScreen
        builder.popUpTo(dest, PopUpDisposableLambda())
    }
}
class SlotLambda : (GetEnrollmentsResponse) -> Unit {
    override fun invoke(response: GetEnrollmentsResponse) {
    }
}
