/*
 * Pairs a date string as given with its parsed form.
 */
package enrollment.model

data class PreferredDate(
    val originalDate: String,
    val parsedDate: String
)
