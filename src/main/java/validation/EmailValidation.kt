package validation

import pool.EmailPatterns

/** Checks of an e-mail alert's address beyond its format. */
object EmailValidation {
    /** An address whose name before the "@" is digits alone, which the rule panels refuse. */
    fun isRestricted(email: String): Boolean = EmailPatterns.restrictedPattern.matcher(email.substringBefore('@')).matches()
}
