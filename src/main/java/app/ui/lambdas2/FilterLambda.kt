/*
 * Handles semantics tagging and the home screen's status-filter menu, choosing the behaviour by
 * id. Ids 0 to 2 apply the captured String to a SemanticsPropertyReceiver. Any other id treats the
 * captured value as a HomeViewModel and p1 as the chosen StatusFilterMenuItem. That branch
 * launches a coroutine with both, rewrites buildFromMeTabs and fromMeViewOptionsCopy according to
 * the item, and finally rebuilds every FromMeViewOption through updateViewOption. Each state list
 * is replaced by a freshly built list rather than changed in place.
 */
package app.ui.lambdas2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewModelScope
import app.account3.StatusFilterTealiumCoroutine
import app.account3.HomeViewModel
import com.galberio.mobile.android.tracking.home.model.FromMeViewOption
import com.galberio.mobile.android.tracking.home.model.PackageStatus
import com.galberio.mobile.android.tracking.home.model.StatusFilterItem
import com.galberio.mobile.android.tracking.home.model.StatusFilterMenuItem
import kotlinx.coroutines.launch
import unnamed.ComposeTestTags as ComposeTestTagUtil
import o1.E_2

class FilterLambda(val captured: Any?, val id: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val text = captured as String
                // The receiver is passed three times together with a literal name string, so only
                // text differs between calls.
                ComposeTestTagUtil.withTestTag(
                    p1 as SemanticsPropertyReceiver,
                    "\$this\$semantics",
                    p1,
                    text,
                    p1
                ) }
            1 -> {
                E_2.i(captured as String, p1 as SemanticsPropertyReceiver) }
            2 -> { E_2.i(captured as String, p1 as SemanticsPropertyReceiver) }
            else -> {
                val viewModel = captured as HomeViewModel
                val item = p1 as StatusFilterMenuItem
                // The coroutine is launched in viewModelScope, so it is cancelled when the view
                // model is cleared. It is started before any of the state below changes.
                viewModel.viewModelScope.launch(
                    block = StatusFilterTealiumCoroutine(viewModel, item, null)
                )
                // ShowAll sets fromMeViewOptionsCopy to true and unchecks every status item, e.g.
                // [A checked, B unchecked] becomes [A unchecked, B unchecked].
                if (item is StatusFilterMenuItem.ShowAll) {
                    viewModel.fromMeViewOptionsCopy.value = true
                    //  uncheck all status filters
                    val statusFilterItems = viewModel.buildFromMeTabs.value as Iterable<*>
                    // Elements are cast to StatusFilterItem one by one, so any other element type
                    // throws ClassCastException.
                    val updatedList = ArrayList<StatusFilterItem>()
                    val iterator: Iterator<*> = statusFilterItems.iterator()
                    while (iterator.hasNext()) {
                        updatedList.add((iterator.next() as StatusFilterItem).copy(isChecked = false))
                    }
                    viewModel.buildFromMeTabs.value = updatedList
                    // Filters are applied only after the unchecked list is stored, and the filter
                    // state is refreshed after that.
                    viewModel.applyStatusFilters()
                    viewModel.refreshFilterState()
                } else if (item is StatusFilterMenuItem.StatusFilter) {
                    // StatusFilter toggles isChecked on each item whose packageStatus equals the
                    // chosen one, and all other items keep their state.
                    val packageStatus: PackageStatus = item.packageStatus
                    val statusFilterItems2 = viewModel.buildFromMeTabs.value as Iterable<*>
                    val updatedList2 = ArrayList<StatusFilterItem>()
                    val iterator2: Iterator<*> = statusFilterItems2.iterator()
                    while (iterator2.hasNext()) {
                        val element = iterator2.next() as StatusFilterItem
                        updatedList2.add(
                            if ((element.packageStatus == packageStatus)) element.copy(isChecked = !element.isChecked) else element
                        )
                    }
                    viewModel.buildFromMeTabs.value = updatedList2
                    // If the toggle leaves every item checked, the selection collapses to
                    // show-all: all items are unchecked and fromMeViewOptionsCopy becomes true. An
                    // empty list also passes all(), so it takes this path too.
                    if ((viewModel.buildFromMeTabs.value as Iterable<*>)
                            .all { obj: Any? -> (obj as StatusFilterItem).isChecked }
                    ) {
                        //  every status checked falls back to "show all"
                        viewModel.fromMeViewOptionsCopy.value = true
                        val statusFilterItems3 = viewModel.buildFromMeTabs.value as Iterable<*>
                        val updatedList3 = ArrayList<StatusFilterItem>()
                        val iterator3: Iterator<*> = statusFilterItems3.iterator()
                        while (iterator3.hasNext()) {
                            updatedList3.add((iterator3.next() as StatusFilterItem).copy(isChecked = false))
                        }
                        viewModel.buildFromMeTabs.value = updatedList3
                    } else {
                        // Otherwise fromMeViewOptionsCopy is true only when no item is checked,
                        // e.g. after unchecking the last checked status. With one of three items
                        // checked it is false.
                        viewModel.fromMeViewOptionsCopy.value = (viewModel.buildFromMeTabs.value as Iterable<*>)
                            .none { obj: Any? -> (obj as StatusFilterItem).isChecked }
                    }
                    viewModel.applyStatusFilters()
                    viewModel.refreshFilterState()
                } else if (item !is StatusFilterMenuItem.Dismiss) throw NoWhenBranchMatchedException()
                else
                    viewModel.containsEmailAlert.value = false
                // This step runs for every accepted item type, including Dismiss, which only
                // clears containsEmailAlert. Any other item type throws
                // NoWhenBranchMatchedException before reaching here.
                val viewOptionList = viewModel.fromMeViewOptions.value as Iterable<*>
                val updatedList4 = ArrayList<FromMeViewOption>()
                val iterator4: Iterator<*> = viewOptionList.iterator()
                while (iterator4.hasNext()) {
                    updatedList4.add(viewModel.updateViewOption(iterator4.next() as FromMeViewOption))
                }
                // The whole view-option list is replaced, so observers see a new value even when
                // updateViewOption returns equal items.
                viewModel.fromMeViewOptions.value = updatedList4
            }
        }
    }
}
