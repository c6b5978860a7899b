/*
 * Reports an enrollment failure by passing the localized message, a short duration and the tag
 * "failed" to onNavActionDataChanged.
 */
package app.addressbook2

import android.content.Context
import androidx.compose.material3.SnackbarDuration

class ShowFailureSnackbar constructor(
    val context: Context,
    val onNavActionDataChanged: (String, SnackbarDuration, String) -> Unit) {

    suspend operator fun invoke() {
        onNavActionDataChanged(
            context.getString(R.string.enrollment_failure), SnackbarDuration.Short, "failed")
    }
}
