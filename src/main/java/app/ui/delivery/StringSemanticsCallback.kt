/*
 * Selects by kind among a screen-state check on a semantics receiver, two text setters, and a
 * navigation options block that pops the captured controller's back stack. Kinds 0 to 2 expect
 * captured to be a String, and any other kind expects a NavController.
 */
package app.ui.delivery

import claims.details.ui.assertScreenState


class StringSemanticsCallback(
    val captured: Any,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(parameter: Any): Any {
        return when (kind) {
            0 -> {
                val text = captured as String
                val scope = parameter as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // The receiver is passed three times, together with a literal receiver name and
                // the text. The escaped dollar signs keep the literal as $this$semantics instead
                // of a string template.
                assertScreenState(scope, "\$this\$semantics", scope, text, scope)
                Unit
            }
            1 -> {
                val text = captured as String
                o1.E_2.i(text, parameter as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                Unit
            }
            2 -> {
                val text = captured as String
                o1.E_2.i(text, parameter as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                Unit
            }
            else -> {
                val navController = captured as androidx.navigation.NavController
                // The NavOptionsBuilder is only type-checked. popBackStack runs at once on the
                // controller while the options are being built, and is not recorded as one of the
                // built options.
                parameter as androidx.navigation.NavOptionsBuilder
                navController.popBackStack()
                Unit
            }
        }
    }
}
