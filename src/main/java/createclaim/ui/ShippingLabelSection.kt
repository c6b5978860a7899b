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
    /**
     * Renders the shipping-label photo row with remembered add and remove actions.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.h()) {
            val label = resources.StringResources.stringResource(composer, 2131822284)
            // Yields null when no shipping-label photo exists yet.
            val photo = details.photos[DamagePhotoSlot.ShippingLabel]
            composer.M(1661230601)
            var onAddPhoto = composer.y()
            // The add action captures only state holders, so it is built once and then reused.
            if (onAddPhoto === Composer.a_3.a) {
                onAddPhoto = ShippingLabelSlotAction(photoState, flagState)
                composer.q(onAddPhoto)
            }
            composer.G()
            composer.M(1661235706)
            // The remove action is recreated only when the event callback changes.
            val onEventChanged = composer.L(onEvent)
            var onRemovePhoto = composer.y()
            // The remove action is rebuilt whenever onEvent changes, so a stale callback is never
            // invoked.
            if (onEventChanged || onRemovePhoto === Composer.a_3.a) {
                // Variant 1 of ActionLambda is used here; other sections pass a different variant
                // number.
                onRemovePhoto = ActionLambda(onEvent, 1)
                composer.q(onRemovePhoto)
            }
            composer.G()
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
            // Skipped recomposition leaves the existing row in place.
            composer.F()
        }
    }
}
