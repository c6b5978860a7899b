package filters

/**
 * The store locator's filter options: [filterKeys] names them in the order the filter list shows
 * them (an option's id is its position), and each category's entries give, at the same position,
 * the code that the store search sends for it. Position 0 is "all", which sends no code.
 */
object LocatorFilters {
    val filterKeys = listOf("ALL_LOCATIONS", "STORES", "ACCESS_POINTS", "LOCKERS")

    object FilterCategory {
        enum class LocationType(val code: String) { ALL_LOCATIONS(""), STORES("002"), ACCESS_POINTS("003"), LOCKERS("004") }

        enum class ServiceType(val code: String) { ALL_SERVICES(""), PRINTING("01"), PACKING("02"), MAILBOXES("03") }
    }
}
