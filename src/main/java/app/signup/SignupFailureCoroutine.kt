package app.signup

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ContextUtils

/**
 * Handles the failure path of signup: calls [ContextUtils.collectProfile]
 * and reports [message] through [onResult] with a short duration.
 */
class SignupFailureCoroutine(
    private val context: Context,
    private val message: String,
    val onResult:
        (
            message: String,
            duration: SnackbarDuration,
            actionLabel: String,
        ) -> Unit,
) {
    /**
     * The toast is shown before onResult runs, and the action label is always "failed".
     */
    suspend operator fun invoke() {
        ContextUtils.collectProfile(context)
        onResult(
            message,
            SnackbarDuration.Short,
            "failed",
        )
    }
}
