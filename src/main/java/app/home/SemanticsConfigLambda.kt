package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsConfigLambda : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The receiver is handed straight on with no properties of its own.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        o1.F_2.a(p1)
    }
}
