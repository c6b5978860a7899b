/*
 * Holds location filter state for a Compose screen: selectable entry groups in a state flow, plus
 * the count, search text, warnings and stored user preference as Compose state. Selection changes
 * replace the group list with copies instead of mutating entries. setSelection and
 * updateAllLocations keep each group's "All Locations" entry in step with its other entries.
 */
package app.location

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.FilterGroups
import app.userprefs2.UserPrefsRepository
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LocationViewModel(private val appDataPrefUtil: UserPrefsRepository) : ViewModel() {

    val hoursFlow = MutableStateFlow<List<FilterGroups>>(emptyList())
    /**
     * Same object as hoursFlow, so writes through either are shared.
     */
    val hoursState = hoursFlow
    val hoursDraft = MutableStateFlow<List<FilterGroups>>(emptyList())

    val selectedCount    = mutableStateOf(0)
    /** The ids of the locations picked in the list. */
    val selectedIds = mutableStateOf<List<Int>>(emptyList())
    val selectedCountState = selectedCount
    val searchText       = mutableStateOf("")
    val searchTextState = searchText

    val filters = mutableStateOf<List<FilterGroups>>(emptyList())
    val filtersState = filters

    val warnings = mutableStateOf<List<String>>(emptyList())
    val warningsState = warnings

    val allLabel   = "All Locations"
    val hoursLabel = "Location Hours"

    val preference = mutableStateOf(UserDataPreference())
    val preferenceState = preference

    init {
        // Loads the stored preference asynchronously; until it arrives, preference holds a default
        // UserDataPreference.
        viewModelScope.launch {
            val pref = appDataPrefUtil.fetchUserDataPreference()
            preference.value = pref
        }
    }

    fun clearSelections() {
        // Replaces the list with deselected copies; it does not recompute selectedCount.
        hoursFlow.value = hoursFlow.value.map { group ->
            group.copy(filterTypes = group.filterTypes.map { filter ->
                filter.copy(isSelected = false)
            })
        }
    }

    fun setSelection(type: String, groupId: Int, selected: Boolean) {
        val isAll = type == allLabel
        hoursFlow.value = hoursFlow.value.map { group ->
            if (groupId == group.groupId) {
                group.copy(filterTypes = group.filterTypes.map { item ->
                    when {
                        isAll -> {
                            // Selecting "All Locations" marks every entry of the group selected.
                            when (selected) {
                                true -> item.copy(isSelected = true)
                                false -> if (item.types == type) item.copy(isSelected = false) else item.copy(isSelected = true)
                            }
                        }
                        // Changing any other entry also clears the group's All entry;
                        // updateAllLocations may select it again.
                        item.types == type -> item.copy(isSelected = selected)
                        item.types == allLabel -> item.copy(isSelected = false)
                        else -> item
                    }
                })
            } else {
                group
            }
        }
        // Skipped for All so that updateAllLocations, which calls back here with allLabel, does
        // not recurse further.
        if (!isAll) {
            updateAllLocations()
        }
        updateCount()

    }


    // Selects "All Locations" in a group once every other entry of that group is selected.
    fun updateAllLocations() {
        for(group in hoursFlow.value) {
            val filters = group.filterTypes
            for(item in filters) {
                if(item.types == allLabel) {
                    // drop(1) assumes All is the group's first entry; e.g. [All, A, B] with A and
                    // B selected gives 2 == 3 - 1, so All gets selected.
                    val selectedFilters = filters.drop(1).count { it.isSelected }
                    if(selectedFilters == filters.size - 1) {
                        setSelection(allLabel, group.groupId, true)
                    }
                }
            }
        }
    }


    // The hours group counts all its entries, other groups skip their leading entry;
    // a non-empty search text counts as one more.
    fun updateCount() {
        // Example: an hours group with 2 of 3 selected plus a group [All, A, B] with All and B
        // selected gives 2 + 1; search text "x" makes 4.
        val hoursTotal = (hoursFlow.value).sumOf { group ->
            group.filterTypes
                .subList(group.title.takeIf { it == hoursLabel }?.let { 0 } ?: 1, group.filterTypes.size)
                .count { it.isSelected }
        }
        selectedCount.value = hoursTotal + if (searchText.value.isNotEmpty()) 1 else 0
    }

}
