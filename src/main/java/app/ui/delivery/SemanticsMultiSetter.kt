/*
 * Lambda whose the_case picks the calls made with the stored the_value. Cases 0 and 2 pass the
 * string and receiver to o1.E_2.i, and case 1 makes the same call followed by o1.E_2.k with 0. Any
 * other case treats the_value as LoginViewModel and p0 as the new password text.
 */
package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsMultiSetter(
    private val the_value: Any,
    private val the_case: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // the_value's type depends on the case: a String for cases 0 to 2, a LoginViewModel
        // otherwise.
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
                o1.E_2.i(text, receiver)
                // Runs after the string call, on the same receiver.
                o1.E_2.k(receiver, 0)
                return kotlin.Unit
            }
            2 -> {
                o1.E_2.i(
                    the_value as String,
                    p0 as SemanticsPropertyReceiver
                )
                return kotlin.Unit
            }
        }
        (the_value as app.userlogin.flow.LoginViewModel).onPasswordChanged(
            p0 as String
        )
        return kotlin.Unit
    }
}
