/*
 * One callback class with two unrelated behaviours chosen by kind. Kind 0 writes an incoming
 * string into a text state and resets a paired flag to false. Any other kind places a child
 * Placeable at a PaddingNode's start and top offsets. The suppression at the top lets this file
 * refer to PaddingNode and its members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.changedelivery2

import androidx.compose.foundation.layout.PaddingNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.MutableState
class MultiActionHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val text = first as MutableState<String>
                val digits = second as MutableState<Boolean>
                val newText = it as String
                text.value = newText
                digits.value = false
            }
            else -> {
                val source = first as PaddingNode
                val target = second as Placeable
                val sink = it as Placeable.PlacementScope
                // Offsets are rounded from Dp to whole pixels; for example, start 8.dp at density
                // 2.0 gives x = 16. placeRelative mirrors x in right-to-left layouts, while place
                // always measures from the left.
                if (source.rtlAware) {
                    with(sink) {
                        target.placeRelative(
                            source.start.roundToPx(),
                            source.top.roundToPx()
                        )
                    }
                } else {
                    with(sink) {
                        target.place(
                            source.start.roundToPx(),
                            source.top.roundToPx(),
                            0.0f
                        )
                    }
                }
            }
        }
    }
}
