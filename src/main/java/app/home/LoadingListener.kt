package app.home

import androidx.navigation.PopUpToBuilder
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/** Clears the semantics text or sets the builder flag, selected by [modifier]. */
class LoadingListener(val modifier: Int) : (Any?) -> Unit {
    /**
     * Branch 0 does nothing, and the else branch assumes arg is a PopUpToBuilder.
     */
    override fun invoke(arg: Any?) = when (modifier) {
        0 -> { }
        1 -> SemanticsHelper.i("", arg as SemanticsPropertyReceiver)
        else -> { (arg as PopUpToBuilder).inclusive = true }
    }
}
