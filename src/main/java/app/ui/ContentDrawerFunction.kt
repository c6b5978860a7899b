/*
 * Kind picks what runs: kind 0 draws the scope's content only while the captured boolean state is
 * true, and any other kind passes the captured value and the argument onward, returning that
 * call's result.
 */
package app.ui

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import events.ScreenCallbackArg
import androidx.compose.runtime.MutableState
class ContentDrawerFunction(
    val captured: Any?,
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                if ((captured as MutableState<Boolean>).value) {
                    (p1 as ContentDrawScope).drawContent()
                }
            }
            else -> return com.swmansion.rnscreens.i_2.c(
                captured as com.swmansion.rnscreens.i_2,
                p1 as ScreenCallbackArg
            )
        }
        return Unit
    }
}
