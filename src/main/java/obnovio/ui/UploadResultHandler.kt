/*
 * Handles the result of a file pick by turning it into a list, starting an upload on the IO
 * dispatcher when at least one file came back, and always launching a follow-up job with the toast
 * flag and sheet state.
 */
package obnovio.ui

import android.content.Context
import androidx.compose.material3.SheetState
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioUiState
import androidx.compose.runtime.MutableState
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.ui.PickedFiles

class UploadResultHandler(
    val scope: CoroutineScope,
    val picking: MutableState<Boolean>,
    val context: Context,
    val state: ObnoVioUiState,
    val saveToInbox: Function1<*, *>,
    val snackbarHostState: SheetState,
    val showUpdateToast: MutableState<Boolean>
) : (PickedFiles) -> Unit {

    override fun invoke(result: PickedFiles) {
        // A single pick becomes a one-element list, so both result shapes share the emptiness
        // check below.
        val files = when (result) {
            is PickedFiles.Multiple -> result.files
            is PickedFiles.Single -> listOf(result.file)
        }
        if (!files.isEmpty()) {
            picking.value = false
            // picking is cleared before the upload starts, and the job receives the original
            // result rather than the flattened list.
            CoroutineLauncher.launch(scope, Dispatchers.IO, null, UploadDocumentsJob(context, result, state, saveToInbox, null), 2)
        }
        // This runs even for an empty pick, so the follow-up happens whether or not anything was
        // uploaded.
        CoroutineLauncher.launch(scope, null, null, PostPickJob(showUpdateToast, snackbarHostState, null), 3)
    }
}
