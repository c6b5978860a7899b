/*
 * Click handler that wraps the text in a plain-text clip, stores it in the shared holder, sets it
 * on the clipboard, shows a short success snackbar and then launches the copy analytics. The steps
 * run in that order, so the snackbar appears only after the clip is set.
 */
package app.tracking.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.R
import kotlin.jvm.internal.Ref

/**
 * Click handler that copies [text] to the clipboard, shows a success
 * snackbar and launches the copy analytics coroutine.
 */
internal class CopyTextToClipboard(
    private val clipDataHolder: Ref.ObjectRef<ClipData>,
    private val text: String,
    private val clipboard: ClipboardManager,
    private val onResult: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,

    private val scope: kotlinx.coroutines.CoroutineScope,
    private val uiState: TrackingDetailsViewModel
) : Function0<Unit> {

    override fun invoke() {
        val clip = ClipData.newPlainText("text", text)
        // Publishing the clip through the shared Ref lets other code holding the same Ref read it
        // after the click.
        clipDataHolder.element = clip
        clipboard.setPrimaryClip(clip)
        onResult(
            context.getString(R.string.military_spouse_copy), SnackbarDuration.Short, "success"
        )
        // The analytics is launched, not called, so invoke returns without waiting for it to
        // finish.
        coroutines.CoroutineLauncher.launch(scope, null, null, { CopyTrackingNumberAnalytics(uiState)() }, 3)
    }

}
