/*
 * Callback with two behaviours picked by mode: mode 0 casts its arguments to PaymentInfo and
 * String and then does nothing, and mode 1 draws a Divider with the given Composer.
 */
package app.ralvabex

import androidx.compose.runtime.Composer
import app.claims.documentviewer.Divider
import F0.U0_2 as ChangedFlags
import app.premium.PaymentInfo

class ModeDispatchCallback : (Any?, Any?) -> Unit {
    @JvmField
    val mode: Int

    constructor() {
        mode = 0
    }

    // Any value given here selects the second mode.
    constructor(variant: Int) {
        mode = 1
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val arg1 = p1 as PaymentInfo
                val arg2 = p2 as String
            }
            else -> {
                val arg0 = p1 as Composer
                // This cast only checks the type, so a second argument that is not an Int throws
                // ClassCastException.
                p2 as Int
                Divider(arg0, ChangedFlags.a(1))
            }
        }
    }
}
