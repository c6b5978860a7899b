/*
 * Emits the rows of a lazy list for "from me" tabs. The filter menu row is always first. After it
 * comes either an empty-state row or, for each tab, a title row followed by one row per bucket
 * group. A loading row comes last while more data loads. The expansion, filter and loading flags
 * are MutableState objects shared with the caller, so changes to them reach this list.
 */
package app.home

import com.galberio.mobile.android.tracking.home.model.FromMeTab
import com.galberio.mobile.android.tracking.home.model.HomeState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.account3.HomeViewModel
import androidx.navigation.NavController

class LazyColumnContent2(private val tabs: List<FromMeTab>,
                         private val homeState: HomeState,
                         private val viewModel: HomeViewModel,
                         private val showFilterMenu: MutableState<Boolean>,
                         private val selectedTrackingNumber: MutableState<Boolean>,
                         private val filterApplied: MutableState<Boolean>,
                         private val navController: NavController,
                         private val onShowMessage: (String, SnackbarDuration, String) -> Unit,
                         private val isDetailsExpanded: MutableState<Boolean>,
                         private val isMenuExpanded: MutableState<Boolean>,
                         private val isLoadingMore: MutableState<Boolean>) {

    fun LazyListScope.Content() {

        item {
            FilterMenuItemContent(viewModel, showFilterMenu, selectedTrackingNumber, filterApplied)
        }

        // The empty-state row needs both no tabs and a state that is not loading. The early return
        // also skips the loading-more row. If tabs are empty but loading is true, this branch is
        // skipped, no tab rows are produced, and only the loading check below can add a row.
        if (tabs.isEmpty() && !homeState.loading) {
            item {
                EmptyFromMeContent()
            }
            return
        }
        // The title row receives the tab's position in the list, starting at 0.
        tabs.forEachIndexed { index, bucket ->
            item {
                BucketTitleItemContent(bucket, index)
            }
            val fmdItems = bucket.bucketGroups
            // Each bucket group becomes its own lazy item, so only the groups on screen are
            // composed.
            items(fmdItems) { fromMeData ->
                FromMeItemsContent(fromMeData, viewModel, navController, onShowMessage, isDetailsExpanded, isMenuExpanded)
            }
        }
        if (isLoadingMore.value) {
            item { LoadingAnimation() }
        }
    }
}
