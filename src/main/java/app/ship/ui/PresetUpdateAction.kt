/*
 * Acts as a suspend callback on a coroutine scope that passes the held card item and preference to
 * trackBoxSizeSelection and returns its result.
 */
package app.ship.ui

import app.shipping2.CardItem
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class PresetUpdateAction(
    private val controller: CardItem,
    private val preference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = trackBoxSizeSelection(controller, preference)
}
