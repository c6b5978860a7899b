/*
 * Wraps one captured value and a kind number as a one-argument function whose kind picks the
 * branch and the types captured and p1 must have. Kind 1 returns a copied DamageDetailsState and
 * the other kinds return Unit. The default branch refreshes a DeliveryOptionsHolder and then
 * splits its options by eligibility.
 */
package app.membership3

import app.delivery.options.DeliveryOptionsHolder
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ClaimsStateLambda(
    val captured: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val str = captured as String
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                E_2.i(str, semanticsPropertyReceiver)
            }
            1 -> {
                val damageDetailsState = p1 as DamageDetailsState
                val damagePackageSealableChanged = captured as CreateClaimEvent.DamagePackageSealableChanged
                // Only isPackageSealable changes, and copy carries every other field of the state
                // over.
                return damageDetailsState.copy(isPackageSealable = damagePackageSealableChanged.answer)
            }
            else -> {
                val deliveryOptionsHolder = captured as DeliveryOptionsHolder
                val list = p1 as List<DeliveryOptions>
                // The options are updated before allOptions is read, because the split below works
                // from allOptions rather than from list.
                deliveryOptionsHolder.updateOptions(list)
                val allOptions = deliveryOptionsHolder.allOptions
                // Sort the options into the eligible and ineligible lists
                if (allOptions != null) {
                    val iterator = allOptions.iterator()
                    while (iterator.hasNext()) {
                        // Each option lands in exactly one of the two lists according to
                        // displayEligible. The lists are only appended to here, and a null
                        // allOptions leaves both untouched.
                        val deliveryOptions = iterator.next()
                        if (deliveryOptions.displayEligible) {
                            deliveryOptionsHolder.eligibleOptions.add(deliveryOptions)
                        } else {
                            deliveryOptionsHolder.ineligibleOptions.add(deliveryOptions)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
