package app.userprefs2

/** The user's preferences that carry no secret: the state of the member's address and whether it is abroad. */
data class NonSensitiveUserPreferences(val selectedState: String = "", val foreignAddress: Boolean = false)
