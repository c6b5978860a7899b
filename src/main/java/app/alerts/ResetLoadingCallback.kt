/*
 * Used as a disposable effect result, it sets isSubmitting back to false on disposal.
 */
package app.alerts

import androidx.compose.runtime.DisposableEffectResult
import app.flags.PhoneAlertViewModel

class ResetLoadingCallback(val viewModel: PhoneAlertViewModel) : DisposableEffectResult {
    override fun dispose(){
        viewModel.isSubmitting.value = false
    }


}
