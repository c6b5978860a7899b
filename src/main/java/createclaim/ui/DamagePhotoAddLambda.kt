/*
 * Turns a picked media item into an attachment, reports it as DamagePhotoAdded for its slot, then
 * closes the bottom sheet.
 */
package createclaim.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import attachments.loadAttachment
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamagePhotoSlot
import common.PickedMedia

class DamagePhotoAddLambda(
    val context: Context,
    val media: PickedMedia,
    private val onEvent: (CreateClaimEvent) -> Unit,
    private val damagePhotoSlot: DamagePhotoSlot,
    val sheetState: androidx.compose.material3.SheetState,
    val showSheet: MutableState<Boolean>
) {
    /**
     * Suspends while the attachment loads and while the sheet hides, so it must run in a
     * coroutine. The event is sent before the sheet starts to close.
     */
    suspend operator fun invoke() {
        val attachment = loadAttachment(context, media)
        onEvent(
            CreateClaimEvent.DamagePhotoAdded(
                damagePhotoSlot,
                attachment
            )
        )

        // The visibility flag is cleared only after hide() returns, so the hide animation finishes
        // before the sheet leaves composition.
        sheetState.hide()
        showSheet.value = false
    }
}
