/*
 * Checkbox callback that mirrors the checked value into selectionState and into the card's
 * isSpmItem; unchecking also clears isFlipped first.
 */
package app.payment.card

import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

/**
 * Checkbox callback: stores the checked state and updates the card model.
 */
class CardToggleLambda(
    val selectionState: androidx.compose.runtime.MutableState<Boolean>,
    val cardState: androidx.compose.runtime.MutableState<SavedCardModel>
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val check = p1
        selectionState.value = check
        val cardModel = cardState.value as SavedCardModel
        if (!check)
            cardState.value = cardModel.copy (isFlipped = false)

        // Rereads cardState.value so the isFlipped change made above is kept; copying the earlier
        // cardModel would drop it.
        cardState.value = (cardState.value as SavedCardModel).copy(isSpmItem = check)
    }
}
