/*
 * Indexed lazy-list item content that looks up the FromMeData at the given index and renders it
 * with FromMeContent, forwarding the view model, navigation, snackbar callback and two shared
 * boolean states.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarDuration
import app.account3.HomeViewModel
import androidx.navigation.NavController
import com.galberio.mobile.android.tracking.home.model.FromMeData

private class FromMeItemsContent(
    private val list: List<FromMeData>,
    private val viewModel: HomeViewModel,
    private val navController: NavController,
    private val onSnackBar: (String, SnackbarDuration?, String) -> Unit,
    private val primaryState: MutableState<Boolean>,
    private val secondaryState: MutableState<Boolean>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within list bounds; list[index] throws IndexOutOfBoundsException
        // otherwise.
        val fromMeItem = list[index]
        FromMeContent(viewModel, fromMeItem, navController, onSnackBar as (String?, SnackbarDuration, String?) -> Unit, primaryState, secondaryState)
    }
}
