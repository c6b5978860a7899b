/*
 * Suspend action that calls ContextUtils.collectProfile, then shows an error snackbar for the
 * startup state's error code, passing onResult along.
 */
package app.ui2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.callbacks2.showErrorSnackBar
import app.enrollment.state.StartUpState
import app.support.ContextUtils
import kotlinx.coroutines.CoroutineScope

class ContextLaunchAction(
    private val context: Context,
    private val settings: StartUpState,
    private val onResult: (String, SnackbarDuration, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContextUtils.collectProfile(context)
        // Requires a non-null errorCode; otherwise the !! throws.
        showErrorSnackBar(context, settings.errorCode!!, onResult)
    }
}
