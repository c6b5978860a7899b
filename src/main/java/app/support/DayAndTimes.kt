package app.support

/** A row of drop-off deadlines: the days, such as "Mon-Fri", and the two latest drop-off times. */
data class DayAndTimes(val day: String, val type1Time: String, val type2Time: String)

/** A row of pickup times: the days, such as "Mon-Fri", and the time. */
data class DayAndTime(val day: String, val type1Time: String)
