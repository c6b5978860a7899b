/*
 * Holds one parcelable filter option with its selection flag; withSelected returns a copy in which
 * only that flag differs.
 */
package app.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterType(val groupId: Int, val types: String, val isSelected: Boolean, val testTag: String) : Parcelable {
    fun withSelected(selected: Boolean): FilterType = copy(groupId = groupId, types = types, isSelected = selected, testTag = testTag)
}
