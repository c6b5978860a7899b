package common

/** How a delivery date is shown: month first (United States) or day first (elsewhere). */
enum class DateFormatType(val pattern: String) {
    MONTH_FIRST("EEE, MMM d"),
    DAY_FIRST("EEE, d MMM");

    companion object {
        fun from(countryCode: String?): DateFormatType =
            if (countryCode.isNullOrEmpty() || countryCode.equals("US", ignoreCase = true)) MONTH_FIRST else DAY_FIRST
    }
}
