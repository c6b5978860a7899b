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
        // Runs only for a non-empty cookie and a changed search text, so repeated runs with the
        // same text do no reload.
        if (!cookieValue.isNullOrEmpty() && viewModel.searchText != newSearchText) {
            viewModel.loadPreferenceScreen(context)
            // Throws if newSearchText is null; the guard allows null whenever the current
            // searchText is non-null.
            viewModel.searchText = newSearchText!!
        }
    }
}
