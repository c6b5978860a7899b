package app.claims.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.login.ui3.InputWrapperDispatcher
import o1.E_2
import app.pickup.PickUpLocationViewModel

/**
 * Shared single-argument callback; [kind] selects the behaviour:
 * 0 stores a new phone extension value on the view model,
 * 1 runs the held callback when a map position is clicked,
 * anything else sets a semantics property from the held string.
 */
class CallbackWrapper(
    private val obj: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Each kind casts obj and p0 to fixed types, so a wrong pairing of kind and argument throws
     * ClassCastException at call time.
     */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> dispatcherPhoneExt(obj as PickUpLocationViewModel, p0 as String)
            // The clicked position in p0 is ignored; only the held callback runs.
            1 -> (obj as Function0<Unit>).invoke()
            else -> E_2.i(obj as String, p0 as SemanticsPropertyReceiver)
        }
    }

    private fun dispatcherPhoneExt(
        viewModel: PickUpLocationViewModel,
        sanitized: String?,
    ) {
        // The current value is read first so the update keeps the existing wrapper's other fields
        // and clears any error.
        val flow = viewModel.phoneExt
        val oldValue = flow.value
        InputWrapperDispatcher.putWrappedValue(
            wrapper = oldValue,
            newValue = sanitized,
            newErrorId = null,
            flow = flow,
            inputFlowModel = null,
        )
    }
}
