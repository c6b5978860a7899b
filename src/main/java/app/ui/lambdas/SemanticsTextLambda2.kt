package app.ui.lambdas

import claims.details.ui.assertScreenState

/**
 * Multi-purpose lambda for semantics description setup.
 *
 * @param text Description text to set
 * @param type Property type (0, 1, 2, 3 or other)
 */
class SemanticsTextLambda2(
    val text: String,
    val type: Int
) : (Any?) -> Any? {

    /**
     * The receiver cast runs first, so every type code requires an o1.I_2.
     */
    override fun invoke(scope: Any?): Any {
        val semanticsScope = scope as androidx.compose.ui.semantics.SemanticsPropertyReceiver

        return when (type) {
            0 -> describeScannedItem(semanticsScope)
            1 -> describeImportItem(semanticsScope)
            2 -> describeUnchangedLabel(semanticsScope)
            // Only type 3 also applies d, after the helper; the other types set the text only.
            3 -> describeAndMark(semanticsScope)
            else -> describeRatingItem(semanticsScope)
        }
    }

    /** Sets the semantics text. */
    private fun describeScannedItem(semanticScope: androidx.compose.ui.semantics.SemanticsPropertyReceiver) : Any {
        o1.E_2.i(text, semanticScope)
        return Unit
    }

    /** Sets the semantics text. */
    private fun describeImportItem(semanticScope: androidx.compose.ui.semantics.SemanticsPropertyReceiver) : Any {
        o1.E_2.i(text, semanticScope)
        return Unit
    }

    /** Sets the semantics text. */
    private fun describeUnchangedLabel(semanticScope: androidx.compose.ui.semantics.SemanticsPropertyReceiver) : Any {
        o1.E_2.i(text, semanticScope)
        return Unit
    }

    /** Sets the semantics text through the shared helper, then applies o1.E_2.d. */
    private fun describeAndMark(semanticScope: androidx.compose.ui.semantics.SemanticsPropertyReceiver) : Any {
        // The text is set through the helper first, and d is applied afterwards.
        assertScreenState(semanticScope, "\$this\$semantics", semanticScope, text, semanticScope)
        o1.E_2.d(semanticScope)
        return Unit
    }

    /** Sets the semantics text. */
    private fun describeRatingItem(semanticScope: androidx.compose.ui.semantics.SemanticsPropertyReceiver) : Any {
        o1.E_2.i(text, semanticScope)
        return Unit
    }
}
