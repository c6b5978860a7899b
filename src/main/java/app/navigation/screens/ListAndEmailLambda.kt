package app.navigation.screens

import app.account.flows.LorleLioViewModel
import app.account.flows.UpdatePreferencesCoroutine
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * `(String, String) → Unit` callback that captures a
 * [LorleLioViewModel] and starts a coroutine in its
 * `viewModelScope` for the given e-mail id and country/language code.
 */
class ListAndEmailLambda(
    private val captured: LorleLioViewModel,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val emailId = p1 as String
        val ctryLangCode = p2 as String
        // The update runs asynchronously in the view model scope, so it is cancelled if the view
        // model is cleared first.
        captured.viewModelScope.launch {
            UpdatePreferencesCoroutine.update(captured, emailId, ctryLangCode)
        }
    }
}
