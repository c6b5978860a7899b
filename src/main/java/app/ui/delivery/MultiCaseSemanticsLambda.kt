/*
 * Semantics lambda whose the_case picks the call made with the stored the_value. Cases 0, 2 and 3
 * pass the string and receiver to o1.E_2.i, and case 1 passes them to assertScreenState. Any other
 * case hands the_value and p0 to com.welrovex.mobile.android.b.j_2.a and returns its result.
 */
package app.ui.delivery

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class MultiCaseSemanticsLambda(
    private val the_value: Any,
    private val the_case: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (the_case) {
            0 -> {
                o1.E_2.i(
                    the_value as String,
                    p0 as SemanticsPropertyReceiver
                )
                return kotlin.Unit
            }
            1 -> {
                val text = the_value as String
                val receiver = p0 as SemanticsPropertyReceiver
                // The receiver fills three argument positions, next to the literal
                // "$this$semantics" name and the text.
                assertScreenState(receiver, "\$this\$semantics", receiver, text, receiver)
                return kotlin.Unit
            }
            2 -> {
                o1.E_2.i(
                    the_value as String,
                    p0 as SemanticsPropertyReceiver
                )
                return kotlin.Unit
            }
            3 -> {
                o1.E_2.i(
                    the_value as String,
                    p0 as SemanticsPropertyReceiver
                )
                return kotlin.Unit
            }
        }
        // Here the_value must be a j_2 and p0 an i_2; this is the only case whose return value is
        // not Unit.
        return com.welrovex.mobile.android.b.j_2.a(
            the_value as com.welrovex.mobile.android.b.j_2,
            p0 as com.welrovex.mobile.android.b.i_2
        )
    }
}
