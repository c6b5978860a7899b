package app.address

/** A location's address on one line: its non-blank parts (street, city, state, country) joined by commas. */
object AddressFormatter {
    fun format(addressLine1: String?, city: String?, state: String?, country: String?): String =
        listOfNotNull(addressLine1, city, state, country).filter { it.isNotBlank() }.joinToString(", ")
}
