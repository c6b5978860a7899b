package app.address

import androidx.compose.foundation.gestures.g2_2
import app.address2.AddressState

// Runs one of several captured lambda bodies, chosen by index.
class TextPairOrFloatCallback(
    val i: Int,
    val target: Any,
    val extra: Any
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (i) {
        0 -> {
            val state = target as AddressState
            val key = extra as String
            val s = p1 as String
            state.onTextWithKeyChanged.invoke(s, key)
            Unit
        }
        else -> {
            val scroller = target as g2_2
            // The Long argument is checked by the cast but not used.
            val onDelta = extra as (Float) -> Any?
            p1 as Long
            // Hand over the pending amount and reset it.
            val e = scroller.e
            // Reset before the callback runs, so an amount added during the callback is kept for
            // the next call; for example 12.5 is handed over and e becomes 0.
            scroller.e = 0.0f
            onDelta.invoke(e)
            Unit
        }
    }
}
