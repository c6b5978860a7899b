/*
 * Shows the quick actions library as one lazy list item. Invoke takes launchPadQuickActionViewList
 * from the home state flow and routes item taps through createQuickActionHandler. View All goes to
 * a remembered lambda that launches QuickActionsViewAllHandler, which opens the bottom sheet and
 * logs the click.
 */
package app.home.launchpad

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.account3.HomeViewModel
import app.ui.ItemSections
import app.ui.createQuickActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController

internal class QuickActionsLibrarySection(
    private val viewModel: HomeViewModel,
    private val navigator: NavController,
    private val onAction: (String) -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        // The list is read once per composition from homeStateFlow.value and copied into a new
        // mutable list. createQuickActionHandler gets false as its last argument, and the
        // navigator must be a NavHostController for the cast to succeed.
        ItemSections.ItemSection(
            modifier = with(p1) { Modifier.animateItem() },
            itemView =
                viewModel.homeStateFlow.value.launchPadQuickActionViewList.toMutableList(),
            itemClickHandler =
                createQuickActionHandler(
                    navigator as androidx.navigation.NavHostController,
                    context,
                    scope,
                    onAction,
                    viewModel,
                    false,
                ),
            viewAllClickHandler =
                remember<() -> Unit>(scope, sheetState, viewModel) {
                    { scope.launch(block = QuickActionsViewAllHandler(visibleState, sheetState, viewModel)) }
                },
        )
    }
}
