/*
 * Coroutine body that shows the same copy-confirmation string as the clipboard handler, as a short
 * snackbar tagged "success", through the supplied callback.
 */
package app.tracking.details

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.R

internal class ShowSuccessSnackbar(private val context: Context, private val showSnackbar: (String, SnackbarDuration, String) -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        this.showSnackbar(this.context.getString(R.string.military_spouse_copy), SnackbarDuration.Short, "success")
    }

}
