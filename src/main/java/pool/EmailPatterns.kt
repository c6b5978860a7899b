package pool

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The pattern that input fields check e-mail addresses against.
 */
object EmailPatterns {
    @JvmField
    val EMAIL_ADDRESS: Pattern = Patterns.EMAIL_ADDRESS

    /** A user ID or name that is digits alone, which the rule panels refuse. */
    @JvmField
    val restrictedPattern: Pattern = Pattern.compile("[0-9]+")
}
