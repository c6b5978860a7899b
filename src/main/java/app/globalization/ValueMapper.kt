package app.globalization

import androidx.compose.ui.unit.Dp

/**
 * Mode 0 casts to String and returns Unit; any other mode casts to Float and wraps it in
 * Dp.
 */
class ValueMapper(private val mode: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> return (p1 as String).let { _ -> }
            else -> return Dp(p1 as Float)
        }
    }
}
