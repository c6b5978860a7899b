package app.preferences.ui

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
import androidx.compose.foundation.lazy.C_2
import androidx.compose.foundation.lazy.u_2

/**
 * For type 0 to 3, value must be a String and the argument an I_2, returning Unit. Any other type
 * expects a u_2 value and an Int argument.
 */
class SemanticsTagLambda2(private val value: Any?, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (type) {
            0, 1, 2, 3 -> { E_2.i(value as String, p1 as I_2); Unit }
            else -> C_2.d(value as u_2, p1 as Int)
        }
}
