/*
 * Click action whose three captured values mean different things per kind: kind 0 launches a job
 * that dismisses a sheet using the given scope, sheet state and state, and any other kind opens a
 * link and then clears the view model's submitting flag.
 */
package obnovio.ui

import android.content.Context
import androidx.compose.material3.SheetState
import app.sysator.DeliveryInstructionsViewModel
import app.support.ExternalLinkOpener
import androidx.compose.runtime.MutableState
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class UploadAction(
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val sheetState = second as SheetState
                val state = third as MutableState<*>
                CoroutineLauncher.launch(scope, null, null, DismissJob(state, sheetState, null), 3)
            }
            else -> {
                // The link is read from the ref at click time, so the latest value written to it
                // is opened; it must hold a String by then or the cast fails.
                val urlRef = first as Ref.ObjectRef<*>
                val context = second as Context
                val viewModel = third as DeliveryInstructionsViewModel
                ExternalLinkOpener.open(context, urlRef.element as String)
                viewModel.setSubmitting(false)
            }
        }
    }
}
