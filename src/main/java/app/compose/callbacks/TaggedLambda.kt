/*
 * The single capture is read according to kind: kind 0 treats it as a string for SemanticsHelper.i
 * and returns Unit, and any other kind treats it as a PhoneAlertViewModel and returns a new
 * ResetLoadingCallback built from it.
 */
package app.compose.callbacks

import app.alerts.ResetLoadingCallback
import app.flags.PhoneAlertViewModel
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TaggedLambda(
    val captured: Any,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        return when (kind) {
            0 -> {
                SemanticsHelper.i(captured as String, obj as SemanticsPropertyReceiver)
                Unit
            }
            else -> {
                ResetLoadingCallback(
                    viewModel = captured as PhoneAlertViewModel,
                )
            }
        }
    }
}
