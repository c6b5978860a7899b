/*
 * Hands picked files to a coroutine. Each pick launches an AttachmentUploadRoutine in the given
 * scope with the attachment, context, result callback, sheet state and data state, so invoke
 * returns at once while the upload work runs in that scope.
 */
package createclaim.ui

import android.content.Context
import androidx.compose.material3.SheetState
import app.ui.PickedFiles
import com.galberio.mobile.android.claims.createclaim.model.AttachmentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
class AttachmentResultHandler(
    val scope: CoroutineScope,
    val attachment: AttachmentState,
    val context: Context,
    val onResult: (Any?) -> Unit,
    val sheetState: SheetState,
    val dataState: MutableState<*>,
) : (PickedFiles) -> Unit {
    override fun invoke(result: PickedFiles) {
        scope.launch(
            block = AttachmentUploadRoutine(
                result,
                attachment,
                context,
                onResult,
                sheetState,
                dataState,
                null,
            ),
        )
    }
}
