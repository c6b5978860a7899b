/*
 * Hands one callback value to code picked by kind, with the target cast differently per kind.
 */
package app.shipping

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.PackageSealingMethod
import o1.E_2 as SemanticsHelpers
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class ClaimCallbackLambda(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Kinds 0 and 1 make the same call; any other kind treats the target as a claim event
        // callback and gives it a sealing-method change.
        when (kind) {
            0 -> SemanticsHelpers.i(target as String, value as SemanticsPropertyReceiver)
            1 -> SemanticsHelpers.i(target as String, value as SemanticsPropertyReceiver)
            else -> (target as (CreateClaimEvent) -> Unit)(CreateClaimEvent.DamageSealingMethodChanged(value as PackageSealingMethod))
        }
    }
}
