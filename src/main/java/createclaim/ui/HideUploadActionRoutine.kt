/*
 * Hides the upload bottom sheet, then marks the upload action as hidden.
 */
package createclaim.ui

import androidx.compose.material3.SheetState
import com.galberio.mobile.android.claims.createclaim.model.UploadAction
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class HideUploadActionRoutine(
    val uploadAction: MutableState<UploadAction>,
    val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // hide suspends until the sheet is hidden, so uploadAction changes only afterwards; if
        // hiding is cancelled, the value stays as it was.
        sheetState.hide()
        val it = UploadAction.Hidden
        val items = HIGH_VALUE_THRESHOLD
        uploadAction.value = it
    }
}
