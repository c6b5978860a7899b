/*
 * Hosts an error effect above the claim header: reads LocalContext, remembers an
 * ErrorSnackbarCoroutine built from the view model, context and result callback, hands it to
 * Effects.e keyed on Unit, then renders ClaimHeaderSection.Content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package claims.details.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import F0.U_2 as Effects
import actions3.ClaimsViewModel

class ErrorEffectHost(
    @JvmField val viewModel: ClaimsViewModel,
    @JvmField val onResult: (String, SnackbarDuration, String) -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val context = composer.consume(LocalContext)
            composer.startReplaceGroup(-593437033)
            val claimsViewModel = viewModel
            // Uses the non-short-circuit or so both identity checks run on every composition and
            // keep their slots in step.
            val inputsChanged = composer.changedInstance(claimsViewModel) or composer.changedInstance(context)
            val function3 = onResult
            // The callback is compared by equality through changed, not by identity; a change in
            // any of the three inputs rebuilds the coroutine.
            val anyChanged = inputsChanged or composer.changed(function3)
            var effect = composer.rememberedValue()
            if (anyChanged || effect == Composer.Empty) {
                effect = ErrorSnackbarCoroutine(claimsViewModel, context, function3)
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceGroup()
            Effects.e(composer, Unit, effect as Function2<*, *, *>)
            ClaimHeaderSection.Content(composer, 0)
        }
    }
}
