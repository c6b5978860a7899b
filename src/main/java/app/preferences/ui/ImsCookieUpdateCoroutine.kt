package app.preferences.ui

import android.content.Context
import app.sysator.PreferenceViewModel
import kotlinx.coroutines.CoroutineScope

internal class ImsCookieUpdateCoroutine(
    private val cookieValue: String?,
    private val viewModel: PreferenceViewModel,
    private val newSearchText: String?,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Runs only for a non-empty cookie and a changed, non-null search text, so repeated runs
        // with the same text do no reload.
        if (!cookieValue.isNullOrEmpty() && newSearchText != null && viewModel.searchText != newSearchText) {
            viewModel.loadPreferenceScreen(context)
            // newSearchText is non-null here; the guard excludes null.
            viewModel.searchText = newSearchText!!
        }
    }
}
