/*
 * Dispatches a value by kind. Kind 0 casts target to a String MutableState and stores value in it.
 * Any other kind passes target as a String and value as the receiver to SemanticsHelper.i.
 */
package app.screens

import androidx.compose.runtime.MutableState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class StateSetterLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> (target as MutableState<String>).value = value as String
            else -> SemanticsHelper.i(target as String, value as SemanticsPropertyReceiver)
        }
    }
}
