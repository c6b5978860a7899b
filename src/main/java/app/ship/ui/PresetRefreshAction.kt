/*
 * Acts as a suspend callback on a coroutine scope that forwards its card item and user preference
 * to trackBoxSizeSelection and returns that call's result.
 */
package app.ship.ui

import app.shipping2.CardItem
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class PresetRefreshAction(
    private val cardItem: CardItem,
    private val preference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = trackBoxSizeSelection(cardItem, preference)
}
