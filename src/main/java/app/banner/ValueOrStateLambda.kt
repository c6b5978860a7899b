package app.banner

import app.fws.ship.LabelDownloadViewModel
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ValueOrStateLambda(
    val value: Any?,
    val kind : Int
) : (Any?) -> Unit {
    override operator fun invoke(input : Any?) {
        // Kinds 0 and 1 expect value to be a String and input a SemanticsPropertyReceiver. Any other kind expects a
        // LabelDownloadViewModel and a Boolean. A mismatch throws ClassCastException.
        when(kind){
            0->{E_2.i(value as String, input as SemanticsPropertyReceiver)}
            1->{E_2.i(value as String, input as SemanticsPropertyReceiver)}
            else -> {(value as LabelDownloadViewModel).isCancelingState.value = input as Boolean}
        }
    }
}
