package app.home

import android.content.Context
import androidx.compose.material3.SnackbarDuration

// Shows the nickname success message.
internal class ShowSuccessSnackbar(
    private val context: Context,
    private val showSnackbar: (message: String, duration: SnackbarDuration, status: String) -> Unit,
) {
    /**
     * The status string "success" is passed through to showSnackbar unchanged.
     */
    suspend operator fun invoke() {
        // Short snackbar tagged as a success
        showSnackbar(context.getString(R.string.uat_track_dailog_nickname_success), SnackbarDuration.Short, "success")
    }
}
