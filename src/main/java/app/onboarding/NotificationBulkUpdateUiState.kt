package app.onboarding

/**
 * Holds the current state of the notification preferences bulk update process.
 *
 * @property isLoading Whether the bulk update is in progress.
 * @property errorMessageRes Optional error message resource.
 * @property success Whether the bulk update completed successfully; null while there is no result.
 * @property isAnyOneSucceeded Whether at least one update succeeded, if known.
 */
data class NotificationBulkUpdateUiState(
    val isLoading: Boolean = false,
    val errorMessageRes: Int? = null,
    val success: Boolean? = null,
    val isAnyOneSucceeded: Boolean? = null,
)
