/*
 * Refreshes the tab state when polling is on, or when enrollments exist and visibility isn't Hide,
 * and stores the refresh result in isWhatsNewVisible.
 */
package app.account3

import app.preferences.VisibilityState
import kotlinx.coroutines.CoroutineScope

/** Reads the polling flag and the visibility state, then refreshes the tabs from the enrollments list when needed. */
internal class RefreshStateLambda(private val repository: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val isEnabled =
            repository.isMobileAppBillingActiveUseCase.repository.isPollingEnabled()
        repository.pollingEnabled = isEnabled

        val visibility = repository.isMobileAppBillingActiveUseCase.invoke()
        val enrollmentsList = repository.enrollmentsList
        val isWhatsNewVisible = repository.isWhatsNewVisible
        // Emptiness is read once here, before any refresh runs.
        val isListEmpty = enrollmentsList.value.isEmpty()

        // With polling enabled, the refresh runs even with no enrollments or a Hide state;
        // otherwise both checks must pass.
        if (isEnabled) {
            isWhatsNewVisible.value = repository.refreshTabs(enrollmentsList.value)
        } else {
            if (!isListEmpty && visibility !is VisibilityState.Hide) {
                isWhatsNewVisible.value = repository.refreshTabs(enrollmentsList.value)
            }
        }
    }
}
