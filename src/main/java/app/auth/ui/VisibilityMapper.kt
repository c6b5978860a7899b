package app.auth.ui

import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
class VisibilityMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as I_2; kotlin.Unit }
        1 -> { p1 as Boolean; kotlin.Unit }
        // Passes the four fields to s_2 in order a, b, c, d.
        2 -> (p1 as T0.g_2).let { g0.s_2(it.a, it.b, it.c, it.d) }
        else -> run { (p1 as SheetValue).let { it != SheetValue.Hidden } }
    }
}
