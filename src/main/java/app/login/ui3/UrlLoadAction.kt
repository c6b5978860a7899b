/*
 * Launches TechnologyEulaTracker on the given scope without waiting for it, then marks the feature
 * state checked and sets its text to the pair's first element, which must be a String.
 */
package app.login.ui3

import app.settings4.FeatureViewModel
import app.account3.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UrlLoadAction(
    private val scope: CoroutineScope,
    private val urlState: FeatureViewModel,
    private val urlPair: Pair<*, *>,
    private val repository: HomeViewModel,
    ) : () -> Unit {
    override fun invoke() {
        scope.launch {
            TechnologyEulaTracker(repository)()
        }
        urlState.setChecked(true)
        urlState.setTextState(urlPair.first as String)
    }
}
