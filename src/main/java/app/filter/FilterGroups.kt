/*
 * Holds a parcelable group of filter options, so it can travel through a Bundle; changing its
 * options produces a new copy instead of mutating this one.
 */
package app.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterGroups(val id: Int, val title: String, val filterTypes: List<FilterType>, val filterTestTag: String) :
    Parcelable {
    /** The group's number, as the location filters name it. */
    val groupId: Int get() = id

    fun withFilterTypes(filterTypes: ArrayList<FilterType>): FilterGroups =
        copy(id = id, title = title, filterTypes = filterTypes, filterTestTag = filterTestTag)
}
