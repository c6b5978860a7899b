package app.support

/** Country rules of the delivery screens. */
object CountryUtils {
    /** The countries (ISO codes, upper case) where a receiver may choose where the driver leaves a package. */
    fun dropOffCountries(): Set<String> = setOf("US")
}
