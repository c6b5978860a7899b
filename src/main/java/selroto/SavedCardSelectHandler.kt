/*
 * Forwards a selected saved card model to the view model's saveNewCard without inspecting it.
 */
package selroto

import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import app.premium.upgrade.PremiumUpgradeViewModel

internal class SavedCardSelectHandler(private val viewModel: PremiumUpgradeViewModel) : (SavedCardModel) -> Unit {
    override fun invoke(card: SavedCardModel) {
        viewModel.saveNewCard(card)
    }
}
