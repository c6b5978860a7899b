package app.support

import collections.ListUtils
import comparison.BooleanCompare
import strings.StringUtils2

class PickupTimeComparator<T>(private val order: List<String>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val day1 = (ListUtils.firstOrNull(StringUtils2.split((o1 as DayAndTimes).days, arrayOf(", "), 0, 6)) as String?)
            ?.let { ListUtils.firstOrNull(StringUtils2.split(it, arrayOf("-"), 0, 6)) as String? } ?: ""
        val idx1 = order.indexOf(day1)
        val day2 = (ListUtils.firstOrNull(StringUtils2.split((o2 as DayAndTimes).days, arrayOf(", "), 0, 6)) as String?)
            ?.let { ListUtils.firstOrNull(StringUtils2.split(it, arrayOf("-"), 0, 6)) as String? } ?: ""
        val idx2 = order.indexOf(day2)
        return BooleanCompare.compareValues(idx1, idx2)
    }
}
