/*
 * Passes the stored description and the semantics receiver to E_2.i on every call; all three
 * _arity branches make that same call, so the variant index never changes the result.
 */
package app.lorlelio

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
public class ContentDescriptionLambda(@JvmField public val description: String, @JvmField public val _arity: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(p0: SemanticsPropertyReceiver) {
        when (this._arity) {
            0 ->
                { E_2.i(this.description, p0) }
            1 ->
                { E_2.i(this.description, p0) }
            else ->
                { E_2.i(this.description, p0) }
        }
    }
}
