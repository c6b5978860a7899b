/*
 * On dispose, clears the view model's enrollment token by setting it to null.
 */
package app.home

import app.account3.HomeViewModel
import androidx.compose.runtime.DisposableEffectResult

class HomeClearCallback(
    val viewModel: HomeViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.enrollmentToken = null
    }
}
