package app.lorlelio

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
public class TestTagSemanticsLambda(@JvmField public val description: String, @JvmField public val _arity: Int) : Function1<I_2, Unit> {
    public override fun invoke(p0: I_2) {
        when (this._arity) {
            0 ->
                { E_2.i(this.description, p0) }
            1 ->
                { E_2.i(this.description, p0) }
            2 ->
                { E_2.i(this.description, p0) }
            else ->
                { E_2.i(this.description, p0) }
        }
    }
}
