/*
 * Reports the chosen language through onLanguageChanged first and calls onDone only after that
 * returns.
 */
package app.lorlelio

import app.lambda.PreferenceCallbacks

class LanguageSelectionHandler(
    private val callbacks: PreferenceCallbacks,
    private val onDone: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        this.callbacks.onLanguageChanged.invoke(it)
        this.onDone.invoke()
    }
}
