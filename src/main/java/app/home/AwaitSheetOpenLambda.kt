package app.home

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import app.account3.HomeViewModel

/**
 * Shows the sheet once while the banner is visible and marks it as opened.
 */
private class AwaitSheetOpenLambda(
    private val viewModel: HomeViewModel,
    private val dialogState: SheetState,
    private val sheetOpened : MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs once per sheet opening: the sheetOpened check stops a second view event and reopen when
     * this block reruns while the banner stays visible.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (viewModel.isBannerVisible.value && sheetOpened.value.not()) {
            trackWhatsNewBannerView()
            dialogState.show()
            // Set only after the sheet call returns, so a cancelled call leaves the flag false and
            // a later run tries again.
            sheetOpened.value=true
        }
    }
}
