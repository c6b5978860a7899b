package app.ship.ui

import app.shipping2.CardItem
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class PresetUpdateAction(
    private val controller: CardItem,
    private val preference: UserDataPreference
) {
    /**
     * Suspends until the box-size selection for this card has been tracked.
     */
    suspend operator fun invoke() = trackBoxSizeSelection(controller, preference)
}
