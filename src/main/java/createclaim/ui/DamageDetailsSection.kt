/*
 * Shows the photo field for the Outside damage slot. Adding a photo goes to an action holding the
 * selected-slot and sheet-visibility states, and removing a photo goes to an action that sends
 * events through onEvent.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.delivery.DamagePhotoAction
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import com.galberio.mobile.android.claims.createclaim.model.DamagePhotoSlot

class DamageDetailsSection(
    val damageDetails: DamageDetailsState,
    private val enabled: Boolean,
    val onEvent: (CreateClaimEvent) -> Unit,
    val selectedSlot: MutableState<DamagePhotoSlot>,
    val showPhotoSheet: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val description = stringResource(2131822283)
        val attachment = damageDetails.photos[DamagePhotoSlot.Outside]
        // Remembered without keys, so the first holders are kept. That works because they are
        // MutableState objects whose values change in place.
        val onAddPhoto = remember {
            DamagePhotoOutsideAction(selectedSlot, showPhotoSheet)
        }
        // Rebuilt only when onEvent changes, so the remove action never calls an outdated event
        // sink.
        val onRemovePhoto = remember(onEvent) {
            DamagePhotoAction(onEvent, 1)
        }
        DamagePhotoField(
            description, attachment, enabled, onAddPhoto, onRemovePhoto
        )
    }
}
