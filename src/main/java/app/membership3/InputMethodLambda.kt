/*
 * Bundles four no-argument actions selected by kind, and only the default branch returns something
 * other than Unit.
 */
package app.membership3

import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.text.input.internal.T0_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.enrollment2.NameEditViewModel

class InputMethodLambda(
    val captured: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val nameEditViewModel = captured as NameEditViewModel
                nameEditViewModel.variation9Shown.setValue(false)
                // Hides variation9 and clears the variation10 name in the same step.
                nameEditViewModel.onNameVariation10Changed("")
            }
            1 -> {
                (captured as () -> Any?).invoke()
            }
            2 -> {
                // A null controller is allowed, and in that case hiding the keyboard is skipped.
                val platformTarget = captured as SoftwareKeyboardController?
                if (platformTarget != null) {
                    platformTarget.hide()
                }
            }
            else -> {
                // The name input_method is the platform's input method service key, so the lookup
                // yields an InputMethodManager.
                return (captured as T0_2).a.context.getSystemService("input_method") as InputMethodManager
            }
        }
        return Unit
    }
}
