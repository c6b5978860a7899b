/*
 * Pairs a selected menu action with its saved card, which may be null.
 */
package app.function.unit

import app.support.MenuAction
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

data class MenuSelection(
    val menuOption: MenuAction,
    val cardData: SavedCardModel?
)
