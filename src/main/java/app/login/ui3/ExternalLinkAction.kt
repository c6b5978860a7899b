/*
 * Returns a click handler that launches DoNotSellTracker with the home view model in the given
 * scope, then sets the feature view model's text to the pair's first string and marks it checked.
 */
package app.login.ui3

import app.account3.HomeViewModel
import app.settings4.FeatureViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
internal fun ExternalLinkAction(
    scope: CoroutineScope,
    viewModel: FeatureViewModel,
    urlPair: Pair<String, String>,
    callback: HomeViewModel
): () -> Unit = {
    CoroutineLauncher.launch(scope, block = { DoNotSellTracker(callback)(this) })
    viewModel.setTextState(urlPair.first)
    viewModel.setChecked(true)
}
