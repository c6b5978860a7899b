package app.ui

import enrollment.model.PreferredDate

/**
 * Turns the preferred dates into the (date sent, date shown) pairs that a date list offers, in
 * their order.
 */
class ListToArrayListLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : (List<PreferredDate>) -> ArrayList<Pair<String, String>> {
    override fun invoke(dates: List<PreferredDate>): ArrayList<Pair<String, String>> =
        dates.mapTo(ArrayList(dates.size)) { it.originalDate to it.parsedDate }
}
