package app.address2

import androidx.compose.runtime.Composer
import app.login.ui3.showLoadingIndicator
import F0.U0_2.a as updateChangedFlags

class MultiModeCallback : (Any, Any) -> Unit {
    val mode: Int

    // The no-argument constructor selects the string pair mode.
    constructor() {
        mode = 0
    }

    // Any argument selects the loading indicator mode; its value is ignored.
    constructor(variant: Int) {
        mode = 1
    }

    override fun invoke(p0: Any, p1: Any) {
        // Mode 0 only casts, so a wrong argument type throws ClassCastException. Mode 1 expects a
        // Composer first and an Int second.
        if (mode == 0) { p0 as String; p1 as String } else { p1 as Int; showLoadingIndicator(p0 as Composer, updateChangedFlags(1)) }
    }
}
