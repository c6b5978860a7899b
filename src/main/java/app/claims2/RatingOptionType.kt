package app.claims2

/**
 * A change delivery option's charge code (the entry's name, as rated) by the feature name it is
 * offered under (its value).
 */
internal enum class RatingOptionType(val value: String) {
    FD("FD"),
    LW("LWN"),
    RS("RTS"),
    CDW("CDW");

    companion object {
        /** The option offered under [value]; an unknown one is rated as a return to sender. */
        fun fromValue(value: String): RatingOptionType = entries.firstOrNull { it.value == value } ?: RS
    }
}
