/*
 * Orders DayAndTime entries by where their first day name sits in fullDayList, so "Mon-Fri, Sat"
 * is keyed by "Mon". Names missing from the list get index -1 and sort first, and other element
 * types fail the cast.
 */
package app.support

import strings.StringUtils2

class DropoffTimeComparator<T>(private val fullDayList: List<String>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val day1 = (StringUtils2.split((o1 as DayAndTime).day, arrayOf(", "), 0, 6).firstOrNull() as String?)
            ?.let { StringUtils2.split(it, arrayOf("-"), 0, 6).firstOrNull() as String? } ?: ""
        val idx1 = fullDayList.indexOf(day1)
        val day2 = (StringUtils2.split((o2 as DayAndTime).day, arrayOf(", "), 0, 6).firstOrNull() as String?)
            ?.let { StringUtils2.split(it, arrayOf("-"), 0, 6).firstOrNull() as String? } ?: ""
        val idx2 = fullDayList.indexOf(day2)
        return compareValues(idx1, idx2)
    }
}
