/*
 * Turns one captured object and a kind number into a one-argument function; kind picks the branch
 * and fixes what captured and p1 must be, so a mismatch throws ClassCastException. Kinds 0, 1 and
 * the default forward to a view model or holder and return Unit, while kind 2 returns a new
 * DamageDetailsState.
 */
package app.membership3

import androidx.compose.ui.focus.FocusState
import upgradeviewmodel.DeliveryOptionsHolder
import app.enrollment2.NameEditViewModel
import app.payment.cards2.SavedCardListViewModel
import app.support.FieldKey
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import com.galberio.mobile.android.claims.createclaim.model.PackageSealingMethod
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions

class ClaimsSealingLambda(
    val captured: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0, 1 or 2, negatives included, falls to the delivery options branch.
        when (kind) {
            0 -> {
                val nameEditViewModel = captured as NameEditViewModel
                val focusState = p1 as FocusState
                nameEditViewModel.onTextFieldFocusChanged(FieldKey.NAME_VARIATION7, focusState.isFocused)
            }
            1 -> {
                val savedCardListViewModel = captured as SavedCardListViewModel
                savedCardListViewModel.eventCallback.invoke(p1 as Int)
            }
            2 -> {
                val damageDetailsState = p1 as DamageDetailsState
                val damageSealingMethodChanged = captured as CreateClaimEvent.DamageSealingMethodChanged
                // The free-text other value survives only when the new method is Other. For
                // example, switching from Other to any other method replaces it with an empty
                // string, while choosing Other again keeps the earlier text.
                return damageDetailsState.copy(sealingMethod = damageSealingMethodChanged.method, sealingMethodOther = if (damageSealingMethodChanged.method == PackageSealingMethod.Other) damageDetailsState.sealingMethodOther else "")
            }
            else -> {
                val deliveryOptionsHolder = captured as DeliveryOptionsHolder
                val list = p1 as List<DeliveryOptions>
                deliveryOptionsHolder.updateDeliveryOptions(list)
            }
        }
        return Unit
    }
}
