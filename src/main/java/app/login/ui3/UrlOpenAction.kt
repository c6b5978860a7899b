/*
 * Returns a click handler that launches StatePrivacyRightsTracker with the home view model in the
 * given scope, then marks the feature view model checked and sets its text to the pair's first
 * string.
 */
package app.login.ui3

import app.account3.HomeViewModel
import app.settings4.FeatureViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
internal fun UrlOpenAction(
    scope: CoroutineScope,
    viewModel: FeatureViewModel,
    urlPair: Pair<String, String>,
    callback: HomeViewModel
): () -> Unit = {
    CoroutineLauncher.launch(scope, block = { StatePrivacyRightsTracker(callback)(this) })
    viewModel.setChecked(true)
    viewModel.setTextState(urlPair.first)
}
