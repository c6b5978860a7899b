/*
 * Hides a bottom sheet in one of two ways. invoke launches the hide in the given scope and, when
 * confirmed, calls onSheetConfirmed at once without waiting for the hide to finish. run clears
 * AppConfig.showFlag and then suspends until the sheet is hidden.
 */
package app.home

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.support.AppConfig
import app.support.onSheetConfirmed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetEffect(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val sheetState: SheetState
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        coroutineScope.launch {
            sheetState.hide()
        }
        if (confirmed) {
            onSheetConfirmed(context)
        }
    }

    suspend fun run() {
        AppConfig.showFlag.value = false
        sheetState.hide()
    }
}
