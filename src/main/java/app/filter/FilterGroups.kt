package app.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterGroups(val id: Int, val title: String, val filterType: List<FilterType>, val filterTestTag: String) :
    Parcelable {
    /**
     * Returns a copy with only the filter types replaced; id, title and test tag carry over
     * unchanged.
     */
    fun withFilterTypes(filterTypes: ArrayList<FilterType>): FilterGroups =
        copy(id = id, title = title, filterType = filterTypes, filterTestTag = filterTestTag)
}
