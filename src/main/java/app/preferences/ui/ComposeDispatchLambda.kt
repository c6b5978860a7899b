/*
 * Calls Header in mode 0 or JaldeLinScreen2.FooterText in mode 1, each with the Composer from p1
 * and updateChangedFlags(1); p2 is unused, and the default mode 2 only returns Unit.
 */
package app.preferences.ui

import jaldelin.ui.JaldeLinScreen2
import androidx.compose.runtime.Composer
import F0.U0_2.a as updateChangedFlags

internal class ComposeDispatchLambda(private val mode: Int = 2) :
    Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (mode) {
            0 -> {
                Header(p1 as Composer, updateChangedFlags(1))
            }
            1 -> {
                JaldeLinScreen2.FooterText(p1 as Composer, updateChangedFlags(1))
            }
        }
        return Unit
    }
}
