/*
 * Re-applies a list of entry names: clears every selection, then selects each entry whose name is
 * in the list, group by group.
 */
package app.location

class SelectionApplier(
    private val viewModel: LocationViewModel,
    private val types: List<String>
) {
    fun applySelections() {
        // Clears first, so entries not named in types end up unselected.
        viewModel.clearSelections()
        for (group in viewModel.hoursFlow.value) {
            for (filterType in group.filterTypes) {
                for (type in types) {
                    if (filterType.types == type) {
                        viewModel.setSelection(filterType.types, group.groupId, true)
                    }
                }
            }
        }
        viewModel.updateAllLocations()
        viewModel.updateCount()
    }
}
