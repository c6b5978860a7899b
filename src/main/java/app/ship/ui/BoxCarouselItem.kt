/*
 * Renders one entry of a lazy box-size carousel: a package card for the box at the given position,
 * highlighted when that position equals boxIndex, then a small spacer. Clicks on the card go to a
 * BoxItemSelectHandler, which applies the chosen box to the EntryFieldViewModel.
 */
package app.ship.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.dimensionResource
import app.shipping2.CardItem
import com.galberio.mobile.android.R
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import observable.ObservableList

class BoxCarouselItem(
    private val boxList: List<CardItem>,
    private val boxIndex: Int,
    private val scope: CoroutineScope,
    private val model: EntryFieldViewModel,
    private val context: Context,
    private val focusState: FocusManager,
    private val selectedIndexList: ObservableList<*>
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, itemIndex: Int) {
        // A standard list throws IndexOutOfBoundsException when itemIndex is outside boxList.
        val boxItem = boxList.get(itemIndex)
        val isSelected = boxIndex == itemIndex
        // The handler is remembered under every input it captures, so recomposition reuses it
        // until scope, model, item, context, position or focus manager changes; boxList and
        // selectedIndexList are not keys.
        val itemClickHandler = remember(scope, model, boxItem, context, itemIndex, focusState) {
            BoxItemSelectHandler(
                scope = scope,
                boxItem = boxItem,
                model = model,
                index = itemIndex,
                focusState = focusState,
                context = context
            )
        }
        packageCard(
            modifier = Modifier,
            boxItem = boxItem,
            isSelected = isSelected,
            onItemClick = itemClickHandler
        )
        // Spacer after every item except the last one
        if (itemIndex != selectedIndexList.lastIndex) {
            Spacer(V0_2.t(Modifier, dimensionResource(R.dimen.dp2)))
        }
    }
}
