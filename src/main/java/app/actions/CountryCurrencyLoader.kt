/*
 * A two-argument callback whose constructor fixes its role. Built from a submitter, it updates
 * country and currency in the background. Built from text, it recomposes the agreement text with
 * the composer given as its first argument.
 */
package app.actions

import AgreementComponents
import androidx.compose.runtime.Composer
import F0.U0_2.a as updateChangedFlags
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.WelviNixSubmitter
import kotlinx.coroutines.launch

class CountryCurrencyLoader : Function2<Any?, Any?, Any?> {

    /**
     * Set only by the constructors: 0 for the submitter form, 1 for the text form.
     */
    val case: Int
    val context: Any

    constructor(submitter: WelviNixSubmitter) {
        case = 0
        context = submitter
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (case) {
            0 -> {
                val submitter = context as WelviNixSubmitter
                val country = first as String
                val currency = second as String
                // Launching on viewModelScope lets invoke return at once and cancels the update if
                // the view model is cleared.
                submitter.viewModelScope.launch {
                    submitter.updateCountryCurrency(country, currency)
                }
            }
            else -> {
                // Recomposes the agreement text with the given composer.
                AgreementComponents.AgreementText(context as String, first as Composer, updateChangedFlags(1))
            }
        }
        return Unit
    }

    constructor(text: String, flags: Int) {
        case = 1
        context = text
    }
}
