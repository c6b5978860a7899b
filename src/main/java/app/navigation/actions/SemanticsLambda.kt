/*
 * Index 0 casts its argument to a semantics receiver and then always throws
 * UnsupportedOperationException. Every other index only checks that its argument is a String.
 */
package app.navigation.actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsLambda(
    private val i: Int
) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        return when (i) {
            0 -> {
                p as SemanticsPropertyReceiver
                // Semantics properties cannot be read back from the receiver
                throw UnsupportedOperationException("You cannot retrieve a semantics property directly - use one of the SemanticsConfiguration.getOr* methods instead")
            }
            else -> { p as String; Unit }
        }
    }
}
