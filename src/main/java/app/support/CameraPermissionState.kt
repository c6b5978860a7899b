package app.support

import androidx.compose.runtime.MutableState

/** The camera permission flow's screen state: whether the rationale is shown. */
object CameraPermissionState {
    fun setRationaleShown(rationaleShown: MutableState<Boolean>, shown: Boolean) {
        rationaleShown.value = shown
    }
}
