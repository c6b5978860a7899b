package app.addressbook2

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
internal class ClearSemanticsLambda : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        // Throws ClassCastException if the argument is not an I_2.
        val receiver = argument as I_2
        E_2.d(receiver)
    }
}
