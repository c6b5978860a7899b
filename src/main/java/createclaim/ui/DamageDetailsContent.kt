/*
 * Composes the damaged-item photo row. It takes the photo held for the DamagedItem slot in the
 * damage details and passes it to AttachmentRow, together with a resource label, the enabled flag,
 * an add action and a remove action. The add action is built from the shared photoState and
 * flagState holders, while the remove action wraps onEvent.
 */
package createclaim.ui

import androidx.compose.runtime.Composer
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import com.galberio.mobile.android.claims.createclaim.model.DamagePhotoSlot

class DamageDetailsContent(
    private val details: DamageDetailsState,
    private val enabled: Boolean,
    private val onEvent: (CreateClaimEvent) -> Unit,
    private val photoState: androidx.compose.runtime.MutableState<DamagePhotoSlot>,
    private val flagState: androidx.compose.runtime.MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the change flags report no changed inputs and the composer
        // is skipping; in every other case the row is rebuilt.
        if ((changed and 3) != 2 || !composer.skipping) {
            val label = resources.StringResources.stringResource(composer, 2131822282)
            val photo = details.photos[DamagePhotoSlot.DamagedItem]
            composer.startReplaceGroup(1661203527)
            // The add action is created only when this remembered slot is still empty, and is then
            // reused on every later recomposition because nothing here marks it as changed.
            var onAddPhoto = composer.rememberedValue()
            if (onAddPhoto === Composer.Empty) {
                onAddPhoto = DamageSlotOrResponseMapper(0, photoState, flagState)
                composer.updateRememberedValue(onAddPhoto)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1661208568)
            // The remove action is recreated only when the event callback changes.
            val onEventChanged = composer.changed(onEvent)
            var onRemovePhoto = composer.rememberedValue()
            if (onEventChanged || onRemovePhoto === Composer.Empty) {
                onRemovePhoto = DamagePhotoRemoveAction(onEvent, 0)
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
