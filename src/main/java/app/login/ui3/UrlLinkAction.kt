/*
 * Returns an offset-taking handler that looks up options in the package upgrade repository,
 * passing the offset twice along with the privacy notice tracking string, and acts only on a
 * non-empty result.
 */
package app.login.ui3

import android.content.Context
import app.account3.HomeViewModel
import app.settings4.FeatureViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import data.PackageUpgradeRepository

internal fun UrlLinkAction(
    repository: PackageUpgradeRepository,
    context: Context,
    viewModel: FeatureViewModel,
    urlPair: Pair<String, UrlModel>,
    scope: CoroutineScope,
    navigator: HomeViewModel
): (Int) -> Unit = { offset ->
    if (repository.getOptionById(offset, offset, context.getString(R.string.privacy_notice_tracking)).firstOrNull() != null) {
        // Reached only when the lookup returned at least one option; an empty result leaves the
        // view model and navigator untouched.
        viewModel.setTextState(urlPair.first)
        viewModel.setChecked(true)
        CoroutineLauncher.launch(scope, block = { PrivacyNoticeTracker(navigator) })
    }
}
