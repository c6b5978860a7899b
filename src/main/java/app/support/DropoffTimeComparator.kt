package app.support

import collections.ListUtils
import strings.StringUtils2

class DropoffTimeComparator<T>(private val fullDayList: List<String>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val day1 = (ListUtils.firstOrNull(StringUtils2.split((o1 as DayAndTime).day, arrayOf(", "), 0, 6)) as String?)
            ?.let { ListUtils.firstOrNull(StringUtils2.split(it, arrayOf("-"), 0, 6)) as String? } ?: ""
        val idx1 = fullDayList.indexOf(day1)
        val day2 = (ListUtils.firstOrNull(StringUtils2.split((o2 as DayAndTime).day, arrayOf(", "), 0, 6)) as String?)
            ?.let { ListUtils.firstOrNull(StringUtils2.split(it, arrayOf("-"), 0, 6)) as String? } ?: ""
        val idx2 = fullDayList.indexOf(day2)
        return compareValues(idx1, idx2)
    }
}
