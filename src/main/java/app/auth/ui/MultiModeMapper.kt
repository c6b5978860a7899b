/*
 * Maps one argument by kind. Kind 1 truncates an AnimationVector1D value to Int, and kind 2 joins
 * fields c and a as "c:a". Every other kind above 2 marks a PopUpToBuilder inclusive.
 */
package app.auth.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class MultiModeMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as SemanticsPropertyReceiver; kotlin.Unit }
        1 -> (p1 as androidx.compose.animation.core.AnimationVector1D).value.toInt()
        2 -> (p1 as s5.d_2.a_2).let { "${it.c}:${it.a}" }
        else -> { p1 as androidx.navigation.PopUpToBuilder; p1.inclusive = true; kotlin.Unit }
    }
}
