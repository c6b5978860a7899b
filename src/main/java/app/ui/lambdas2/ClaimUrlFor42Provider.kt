/*
 * Dispatches on id: 0 passes a fixed string and the semantics receiver to E_2.i, 1 logs the name
 * of a clicked map point of interest, and any other id calls E_2.k with 0.
 */
package app.ui.lambdas2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.di.LogHelper
import o1.E_2

class ClaimUrlFor42Provider(val id: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                E_2.i("membershipCard", p1 as SemanticsPropertyReceiver) }
            1 -> {
                // Id 1 expects a Google Maps PointOfInterest, and the prefix and the name go to
                // LogHelper as separate arguments.
                LogHelper.logMessage(
                    "POI clicked: ",
                    (p1 as com.google.android.gms.maps.model.PointOfInterest).name
                )
            }
            else -> { E_2.k(p1 as SemanticsPropertyReceiver, 0) }
        }

    }
}
