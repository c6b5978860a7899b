package app.support

/** Country rules of a picked address (the ship form's contact picker). */
object PickupValueUtils {
    /** Whether an address in [country] needs a postal code: every country but those the app serves without one. */
    fun requiresPostalCode(country: String?): Boolean =
        AppConfig.countries.none { it.code.equals(country, ignoreCase = true) && it.hasSPPNonPostalSupport }
}
