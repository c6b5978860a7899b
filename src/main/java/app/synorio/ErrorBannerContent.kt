/*
 * Shows StatusIcon from showErrorIcon's current value and whether an error message resource
 * exists, recomposing when that state changes.
 */
package app.synorio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ErrorBannerContent(
    private val errorMessageRes1: Int?,
    private val showErrorIcon: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        StatusIcon(showErrorIcon.value, errorMessageRes1 != null)
    }
}
