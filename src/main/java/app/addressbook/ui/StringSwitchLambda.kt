/*
 * Callback that casts its argument to String for kinds 0 and 1, and to SemanticsPropertyReceiver
 * otherwise.
 */
package app.addressbook.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class StringSwitchLambda(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        @Suppress("UNUSED_PARAMETER")
        when (kind) {
            // A non-matching argument throws ClassCastException.
            0 -> { val s = p1 as String }
            1 -> { val s = p1 as String }
            else -> { val s = p1 as SemanticsPropertyReceiver }
        }
    }
}
