/*
 * Replaces the session's shipment data with a new ShipmentData built on a copy of the list, so
 * later changes to the caller's list do not reach the session.
 */
package app.ship.ui

import app.shipping2.SessionManager
import app.shipping2.ShipmentData as ShipmentData2
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import kotlinx.coroutines.CoroutineScope
class StoreCardListLambda(
    private val list: ArrayList<SessionItems>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SessionManager.getSessionLazy().sessionData = ShipmentData2(ArrayList(list))
    }
}
