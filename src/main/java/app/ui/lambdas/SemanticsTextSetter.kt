package app.ui.lambdas

import claims.details.ui.assertScreenState

/**
 * Multi-purpose lambda for setting semantics text.
 *
 * @param text Text to set in semantics
 * @param type Operation type (0, 1, 2 or other)
 */
class SemanticsTextSetter(
    val text: String,
    val type: Int
) : (Any?) -> Any? {

    /**
     * The cast happens before dispatch, so every type code requires an o1.I_2 receiver.
     */
    override fun invoke(scope: Any?): Any {
        val semanticsScope = scope as androidx.compose.ui.semantics.SemanticsPropertyReceiver

        return when (type) {
            // Types 0, 1 and other all set the same text the same way; only type 2 goes through
            // the helper.
            0 -> setTilesInfoSemantics(semanticsScope)
            1 -> setButtonsInfoSemantics(semanticsScope)
            2 -> setAdvancedSemantics(semanticsScope)
            else -> setHelpTextSemantics(semanticsScope)
        }
    }

    /** Sets the semantics text. */
    private fun setTilesInfoSemantics(scope: androidx.compose.ui.semantics.SemanticsPropertyReceiver): Any {
        o1.E_2.i(text, scope)
        return Unit
    }

    /** Sets the semantics text. */
    private fun setButtonsInfoSemantics(scope: androidx.compose.ui.semantics.SemanticsPropertyReceiver): Any {
        o1.E_2.i(text, scope)
        return Unit
    }

    /** Sets the semantics text through the shared semantics helper. */
    private fun setAdvancedSemantics(scope: androidx.compose.ui.semantics.SemanticsPropertyReceiver): Any {
        // The scope is passed in three argument positions, together with the receiver name as a
        // string literal.
        assertScreenState(
            scope,
            "\$this\$semantics",
            scope,
            text,
            scope
        )
        return Unit
    }

    /** Sets the semantics text. */
    private fun setHelpTextSemantics(scope: androidx.compose.ui.semantics.SemanticsPropertyReceiver): Any {
        o1.E_2.i(text, scope)
        return Unit
    }
}
