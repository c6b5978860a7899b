package app.ui

import androidx.compose.runtime.Composable

/** The screens' shared waiting indicator under the name the membership phone editor calls it by. */
object ButtonScreens {
    /** The modal waiting dialog ([LoadingDialog]) while a request runs; [onDismiss] if the platform closes it. */
    @Composable
    fun showLoadingIndicator(onDismiss: () -> Unit) = LoadingDialog(onDismiss = onDismiss)
}
