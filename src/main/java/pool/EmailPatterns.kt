package pool

import java.util.regex.Pattern

/**
 * The pattern that the rule panels check user IDs and names against.
 */
object EmailPatterns {
    /** A user ID or name that is digits alone, which the rule panels refuse. */
    @JvmField
    val restrictedPattern: Pattern = Pattern.compile("[0-9]+")
}
