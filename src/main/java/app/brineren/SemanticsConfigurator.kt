package app.brineren

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
class SemanticsConfigurator(
    private val mode: Int
) : Function1<I_2, Unit> {

    /**
     * Only mode 0 applies semantics. Any other mode leaves the scope unchanged.
     */
    override fun invoke(scope: I_2) {
        when (mode) {
            0 -> E_2.d(scope)
        }
    }
}
