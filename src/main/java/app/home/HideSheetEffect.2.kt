package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.support.AppConfig

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetEffect(private val sheetState: SheetState) {

    suspend fun run() {
        // The flag is cleared before hide() suspends, so observers see the sheet as closed even if
        // the animation is cancelled.
        AppConfig.showFlag.value = false
        sheetState.hide()
    }
}
