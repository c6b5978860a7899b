/*
 * Both the captured notify object and the argument p1 are cast to types chosen by the variant.
 * Depending on the variant, it sets a content description, forwards an index to a saved-card
 * callback, stores a selected address, derives a new damage-details state, or configures
 * navigation options. A mismatched type for the variant throws ClassCastException.
 */
package app.preferences.ui

import app.addressbook4.AddressBookViewModel
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import com.galberio.mobile.android.claims.createclaim.model.DamagePhotoSlot
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import app.payment.cards2.SavedCardListViewModel

// Runs one of several small lambda bodies, selected by variant.
class ReducerLambda(private val notify: Any, private val variant: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = notify as String
                Unit
            }
            // The callback's result is cast to Boolean, so a callback that returns anything else
            // throws here.
            1 -> (notify as SavedCardListViewModel).navigationCallback.invoke(
                p1 as Int
            ) as Boolean
            2 -> {
                (notify as AddressBookViewModel).selectedAddressState.value =
                    p1 as AddressList
                Unit
            }
            3 -> {
                val state = p1 as DamageDetailsState
                val photos = state.photos
                val damagePhotoAdded = notify as CreateClaimEvent.DamagePhotoAdded
                val slot: DamagePhotoSlot = damagePhotoAdded.slot
                val attachment: AttachmentUiModel = damagePhotoAdded.attachment
                // Returns a new state built with copy rather than changing the incoming one, with
                // photos extended by plus using the event's slot and attachment pair.
                state.copy(
                    photos = photos + (slot to attachment)
                )
            }
            else -> {
                // popUpTo with the graph's own id and inclusive = true clears every destination of
                // that graph from the back stack during the navigation, so pressing back cannot
                // return into it.
                val navController = notify as NavController
                (p1 as NavOptionsBuilder).popUpTo(navController.graph.id) {
                    inclusive = true
                }
                Unit
            }
        }
    }
}
