package app.claims.holddate

/** Which end of a hold's date range the picker is setting. */
enum class DateRangeType {
    START_DATE,
    END_DATE,
}
