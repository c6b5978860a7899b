package app.claims.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.core.model.InputWrapper
import o1.E_2
import app.pickup.PickUpLocationViewModel

/**
 * Shared single-argument callback for integer input; [kind] selects the behaviour:
 * 0 stores the given number on the phone input of the view model,
 * anything else sets a semantics property from the held string.
 */
class IntegerInputHandler(
    private val obj: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * The held object and argument types depend on kind; a mismatch throws ClassCastException.
     */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val viewModel = obj as PickUpLocationViewModel
                val value = p0 as Int

                // The number is the field's new error id; its text stays.
                viewModel.phoneInput.value =
                    (viewModel.phoneInput.value as InputWrapper).copy(errorId = value)
            }

            else -> E_2.i(obj as String, p0 as SemanticsPropertyReceiver)
        }
    }
}
