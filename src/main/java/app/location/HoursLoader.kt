/*
 * Builds one numbered filter group per hours entry, in map order and with every tab selected, then
 * publishes the groups and refreshes the view model's count.
 */
package app.location

import app.filter.FilterGroups
import app.filter.FilterType

class HoursLoader(
    private val locationHours: LinkedHashMap<String, Array<String>>,
    private val viewModel: LocationViewModel,
    private val dayNames: Array<String>,
    private val overrides: LinkedHashMap<String, Array<String>>
) {
    suspend fun load() {
        val groups = ArrayList<FilterGroups>()
        var groupId = 0
        for ((title, tabs) in locationHours) {
            groupId++
            val types = ArrayList<FilterType>()
            for (tab in tabs) {
                // Ids start at 1, so the third entry reads dayNames[2]; dayNames needs at least as
                // many entries as the map.
                val dayName = dayNames[groupId - 1]
                val override = overrides[dayName]
                // types.size is this tab's index, so override labels line up with tabs; a day
                // without overrides gets an empty label.
                val label = override?.get(types.size) ?: ""
                types.add(FilterType(groupId, tab, true, label))
            }
            val dayName = dayNames[groupId - 1]
            groups.add(FilterGroups(groupId, title, types, dayName))
        }
        viewModel.hoursFlow.emit(groups)
        viewModel.updateCount()
    }
}
