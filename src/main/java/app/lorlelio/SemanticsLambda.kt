package app.lorlelio

import app.account3.HomeViewModel
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// The variant index selects which behaviour this lambda runs.
@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
public class SemanticsLambda(@JvmField public val receiver: Any?, @JvmField public val _arity: Int) : Function1<Any?, Unit> {
    /**
     * Every numbered variant makes the same call; only the fallback branch behaves differently.
     */
    public override fun invoke(p0: Any?) {
        when (this._arity) {
            // Throws ClassCastException unless receiver is a String and p0 a SemanticsPropertyReceiver.
            0 -> { E_2.i(this.receiver as String, p0 as SemanticsPropertyReceiver) }
            1 -> { E_2.i(this.receiver as String, p0 as SemanticsPropertyReceiver) }
            2 -> { E_2.i(this.receiver as String, p0 as SemanticsPropertyReceiver) }
            3 -> { E_2.i(this.receiver as String, p0 as SemanticsPropertyReceiver) }
            else -> {
                val receiver = this.receiver
                // The fallback requires p0 to be a Boolean and receiver a HomeViewModel; it stores
                // p into _showErrorDialog.
                val p: Boolean = p0 as Boolean
                (receiver as HomeViewModel)._showErrorDialog.value = p
            }
        }
    }
}
