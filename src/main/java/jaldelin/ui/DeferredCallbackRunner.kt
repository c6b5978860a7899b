package jaldelin.ui

import androidx.compose.runtime.DisposableEffectResult as Callback2

class DeferredCallbackRunner : Callback2 {

    override fun dispose() {
        // Does nothing when no secondary service is held.
        address.tracking.ServiceHolder.secondaryService?.release()
    }
}
