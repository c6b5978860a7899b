/*
 * Suspend block that passes the context, the state's error code and onError to showErrorSnackBar.
 */
package app.home

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.callbacks2.showErrorSnackBar
import com.galberio.mobile.android.tracking.home.model.HomeState
import kotlinx.coroutines.CoroutineScope

private class ShowErrorLambda(
    private val context: Context,
    private val state: HomeState,
    private val onError: (String?, SnackbarDuration?, String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // errorCode must be non-null here; the !! throws NullPointerException otherwise.
        showErrorSnackBar(context, state.errorCode!!, onError)
    }
}
