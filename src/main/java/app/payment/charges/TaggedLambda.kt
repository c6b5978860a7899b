/*
 * Serves as one of three lambdas chosen by kind: kinds 0 and 1 pass the string value and a
 * semantics receiver to E_2.i. Any other kind starts a CountryLoadCoroutine for the settings view
 * model with the given asset manager.
 */
package app.payment.charges

import androidx.lifecycle.viewModelScope
import app.countries2.AppSettings
import app.countries2.CountryLoadCoroutine
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Kinds 0 and 1 apply [value] as a semantics text; any other kind starts loading
 * from the given asset manager in the settings view model's scope.
 */
class TaggedLambda(val value: Any?, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 and 1 run the same code; a wrong value or p1 type throws ClassCastException.
        when (kind) {
            0 -> {
                val title = value as String
                val semantics = p1 as SemanticsPropertyReceiver
                E_2.i(title, semantics)
                return Unit
            }

            1 -> {
                val title = value as String
                val semantics = p1 as SemanticsPropertyReceiver
                E_2.i(title, semantics)
                return Unit
            }

            else -> {
                val appSettings = value as AppSettings
                val assetManager = p1 as android.content.res.AssetManager
                // Runs in viewModelScope, so loading stops if the view model is cleared; invoke
                // returns Unit without waiting for it.
                coroutines.CoroutineLauncher.launch(
                    appSettings.viewModelScope,
                    null,
                    null,
                    { CountryLoadCoroutine(appSettings, assetManager)(this) },
                    3
                )
                return Unit
            }
        }
    }
}
