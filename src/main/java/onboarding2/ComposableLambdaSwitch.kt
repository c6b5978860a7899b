/*
 * Implements a one-argument function whose behaviour depends on kind: zero does nothing, and any
 * other value hands the argument to o1.E_2.d.
 */
package onboarding2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ComposableLambdaSwitch(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (kind) {
            // Draw lambda of the LinearProgressIndicator: draws nothing
            0 -> {}

            else -> {
                // This cast throws if the argument is null or not a SemanticsPropertyReceiver.
                val receiver = argument as SemanticsPropertyReceiver
                o1.E_2.d(receiver)
            }
        }

    }
}
