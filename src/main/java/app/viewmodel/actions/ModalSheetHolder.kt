package app.viewmodel.actions

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** The full-screen sheet a screen is shown as: dismissing it (back) runs [onDismiss]. */
object ModalSheetHolder {
    @Composable
    fun Sheet(onDismiss: () -> Unit) {
        BackHandler(onBack = onDismiss)
    }
}
