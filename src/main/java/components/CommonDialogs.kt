package components

import androidx.compose.runtime.Composer

/** The shared dialogs under the holder name that the compiled-form screens call. */
object CommonDialogs {
    /** [app.ui.LoadingDialog] in its compiled form, for callers that pass their composer by hand. */
    fun LoadingDialog(onDismiss: () -> Any?, composer: Composer, changed: Int) =
        app.ui.LoadingDialog(onDismiss, composer, changed)
}
