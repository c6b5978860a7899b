/*
 * Composes the shipping-label photo row. It reads the photo held for the ShippingLabel slot in the
 * damage details and hands it to AttachmentRow, together with a resource label and the enabled
 * flag. It also passes an add action built from photoState and flagState, and a remove action
 * built from onEvent.
 */
package createclaim.ui

import app.shipping.ActionLambda
import androidx.compose.runtime.Composer
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import com.galberio.mobile.android.claims.createclaim.model.DamagePhotoSlot

class ShippingLabelSection(
    private val details: DamageDetailsState,
    private val enabled: Boolean,
    private val onEvent: (CreateClaimEvent) -> Unit,
    private val photoState: androidx.compose.runtime.MutableState<DamagePhotoSlot>,
    private val flagState: androidx.compose.runtime.MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the change flags report no changed inputs and the composer
        // is skipping; otherwise the row is rebuilt.
        if ((changed and 3) != 2 || !composer.skipping) {
            val label = resources.StringResources.stringResource(composer, 2131822284)
            // The row receives whatever the details hold for this slot at the time of composition.
            val photo = details.photos[DamagePhotoSlot.ShippingLabel]
            composer.startReplaceGroup(1661230601)
            // The add action is created the first time this remembered slot is empty and is reused
            // on every later recomposition.
            var onAddPhoto = composer.rememberedValue()
            if (onAddPhoto === Composer.Empty) {
                onAddPhoto = ShippingLabelSlotAction(photoState, flagState)
                composer.updateRememberedValue(onAddPhoto)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1661235706)
            // The remove action is recreated only when the event callback changes.
            val onEventChanged = composer.changed(onEvent)
            var onRemovePhoto = composer.rememberedValue()
            if (onEventChanged || onRemovePhoto === Composer.Empty) {
                onRemovePhoto = ActionLambda(onEvent, 1)
                composer.updateRememberedValue(onRemovePhoto)
            }
            composer.endReplaceGroup()
            AttachmentRow(
                label,
                photo,
                enabled,
                onAddPhoto as () -> Unit,
                onRemovePhoto as () -> Unit,
                composer,
                3072
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
