package app.login.ui3

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
internal class TestTagSetter(val testTag: String): (I_2) -> Unit {

    /**
     * Passes the stored tag and the receiver to E_2.i unchanged.
     */
    override fun invoke(s: I_2) {
        E_2.i(testTag, s)
    }
}
