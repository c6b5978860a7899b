/*
 * Shows the error message as a short snack bar tagged "failed".
 */
package app.tracking.details

import androidx.compose.material3.SnackbarDuration

internal suspend fun showSnackBarFailed(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    errorMessage: String
) {
    showSnackBar(errorMessage, SnackbarDuration.Short, "failed")
}
