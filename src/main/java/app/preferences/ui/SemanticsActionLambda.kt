package app.preferences.ui

import app.address.edit.EditAddressViewModel
import app.address.edit.SubmitEmailCollector
import androidx.compose.foundation.text.TextDragObserver
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import pointer.DisposableHandle
import pointer.DragUtils
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Case 0 applies the captured string as a semantics tag, case 1 submits the entered value in the
 * view model's scope and any other case forwards the pointer movement to the drag observer and
 * consumes the change.
 */
class SemanticsActionLambda(
	val captured: Any,
	val caseIndex: Int,
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (caseIndex) {
            0 -> SemanticsHelper.i(captured as String, obj as SemanticsPropertyReceiver)
            1 -> {
                val viewModel = captured as EditAddressViewModel
                val value = obj as String
                // The submission runs in viewModelScope, so it continues after this lambda returns
                // and ends when the view model is cleared.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    SubmitEmailCollector(viewModel, value, null),
                    3,
                )
            }
            else -> {
                val d = captured as TextDragObserver
                val dispose = obj as DisposableHandle
                // The observer is built from the handle before the drag is forwarded.
                val observer = DragUtils.create(dispose, false)
                d.onDrag(observer)
                // The change is consumed only after onDrag returns, so the observer still sees it
                // unconsumed.
                dispose.dispose()
            }
        }
    }
}
