/*
 * One-argument callback whose meaning depends on kind. For kind 0, payload is an event handler and
 * the string value is sent as IntroSignerNameChanged. Otherwise, payload is a label that is passed
 * with the semantics receiver to SemanticsHelper.i.
 */
package createclaim.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import kotlin.Unit

class SignerNameHandler(
    val payload: Any,
    val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val onEvent = payload as (CreateClaimEvent) -> Unit
                val name = value as String
                onEvent(CreateClaimEvent.IntroSignerNameChanged(name))
            }
            else -> {
                val label = payload as String
                val scope = value as SemanticsPropertyReceiver
                SemanticsHelper.i(scope, label)
            }
        }
    }
}
