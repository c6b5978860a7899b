package app.banner

import app.account.flows.LorleLioViewModel
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ValueOrFlagLambda(
    val value: Any?,
    val kind : Int
) : (Any?) -> Unit {
    override operator fun invoke(input : Any?) {
        // Kinds 0 and 1 expect value to be a String and input a SemanticsPropertyReceiver. Any other kind expects a
        // LorleLioViewModel and a Boolean. A mismatch throws ClassCastException.
        when(kind){
            0->{E_2.i(value as String, input as SemanticsPropertyReceiver)}
            1->{E_2.i(value as String, input as SemanticsPropertyReceiver)}
            else -> {(value as LorleLioViewModel).pushEnabledState.value = input as Boolean}
        }
    }
}
