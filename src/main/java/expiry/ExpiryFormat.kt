package expiry

/** A card's expiry as it is shown: month and year joined by a slash. */
object ExpiryFormat {
    fun combine(month: String?, year: String?): String = month.orEmpty() + "/" + year.orEmpty()
}
