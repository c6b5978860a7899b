package welvinix

/**
 * The request type a package kept at a carrier location is submitted under, by the checkout's
 * will-call code: held for will-call ("WC"), same-day will-call ("SDWC"), else a carrier retail
 * location.
 */
enum class AccountSelectionNavigator {
    RETAIL,
    WC,
    SDWC;

    companion object {
        fun fromCode(code: String): AccountSelectionNavigator = entries.firstOrNull { it.name == code } ?: RETAIL
    }
}
