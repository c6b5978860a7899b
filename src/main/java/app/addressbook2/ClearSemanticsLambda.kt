package app.addressbook2

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class ClearSemanticsLambda : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        // Throws ClassCastException if the argument is not a SemanticsPropertyReceiver.
        val receiver = argument as SemanticsPropertyReceiver
        E_2.d(receiver)
    }
}
