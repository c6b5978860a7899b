package filters

/**
 * Reads a location's operating hours as StoreLocatorRepository writes them: today's "open until"
 * text, which it leaves empty once today's closing times have all passed or the location does not
 * open today.
 */
object OperatingHoursUtils {
    fun isOpen(operatingHours: String): Boolean = operatingHours.isNotBlank()
}
