/*
 * Shows a short snackbar tagged "failed" whose text is errorMessage joined by UrlBuilder.join with
 * the part of suffix after its first tab.
 */
package app.login.ui3

import androidx.compose.material3.SnackbarDuration
import app.support.UrlBuilder

class MessageErrorToast(
    private val showToast: (String, SnackbarDuration, String) -> Unit,
    private val errorMessage: String,
    private val suffix: String,
) {
    fun show() {
        showToast(UrlBuilder.join(errorMessage, suffix.substringAfter("\t")), SnackbarDuration.Short, "failed")
    }
}
