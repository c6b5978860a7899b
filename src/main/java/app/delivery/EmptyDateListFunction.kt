/*
 * Default date formatter that ignores its input and returns a new, empty list.
 */
package app.delivery

import enrollment.model.PreferredDate

internal class EmptyDateListFunction : Function1<List<PreferredDate>, ArrayList<Pair<String, String>>> {
    override fun invoke(p1: List<PreferredDate>): ArrayList<Pair<String, String>> {
        return ArrayList()
    }
}
