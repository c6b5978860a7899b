/*
 * Mode 1 marks a PopUpToBuilder inclusive, and other modes only cast their argument to String or
 * Array<String>.
 */
package app.address2

import androidx.navigation.PopUpToBuilder
class MixedFlagCallback(val mode: Int) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        when (mode) { 0 -> p0 as String; 1 -> (p0 as PopUpToBuilder).inclusive = true; else -> p0 as Array<String> }
    }
}
