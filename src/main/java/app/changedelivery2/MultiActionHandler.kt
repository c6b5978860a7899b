package app.changedelivery2

import androidx.compose.foundation.layout.E0_2
import androidx.compose.ui.layout.z0_2
import androidx.compose.runtime.MutableState as MutableState2
class MultiActionHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val text = first as MutableState2<String>
                val digits = second as MutableState2<Boolean>
                val newText = it as String
                text.value = newText
                // New text always clears the flag, whatever the text holds.
                digits.value = false
            }
            else -> {
                val source = first as E0_2
                val target = second as z0_2
                val sink = it as z0_2.a_2
                // The flag picks which call receives the two measured values; the second branch
                // passes a fixed 0.0f as its last argument.
                if (source.e) {
                    z0_2.a_2.G(
                        sink.m0(source.a),
                        target,
                        sink.m0(source.b),
                        sink
                    )
                } else {
                    sink.w(
                        target,
                        sink.m0(source.a),
                        sink.m0(source.b),
                        0.0f
                    )
                }
            }
        }
    }
}
