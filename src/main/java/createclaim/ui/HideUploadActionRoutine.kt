package createclaim.ui

import androidx.compose.material3.SheetState as j6_2
import com.galberio.mobile.android.claims.createclaim.model.UploadAction
import kotlinx.coroutines.CoroutineScope as TaskScope
import androidx.compose.runtime.MutableState as ObservableValue

/**
 * Runs the sheet state's d() first, and only once it has returned marks the upload action as
 * Hidden.
 */
class HideUploadActionRoutine(
    val uploadAction: ObservableValue<UploadAction>,
    val sheetState: j6_2
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        // If d() throws or is cancelled, the upload action keeps its old value.
        sheetState.hide()
        val it = UploadAction.Hidden
        val items = HIGH_VALUE_THRESHOLD
        uploadAction.value = it
    }
}
