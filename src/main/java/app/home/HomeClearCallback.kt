package app.home

import app.account3.HomeViewModel
import androidx.compose.runtime.DisposableEffectResult as Callback2

class HomeClearCallback(
    val viewModel: HomeViewModel
) : Callback2 {
    /**
     * Drops the enrollment token when the callback is disposed.
     */
    override fun dispose() {
        viewModel.enrollmentToken = null
    }
}
