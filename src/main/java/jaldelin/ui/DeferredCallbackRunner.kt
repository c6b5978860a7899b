package jaldelin.ui

import compose.Callback2

class DeferredCallbackRunner : Callback2 {

    override fun run() {
        // Does nothing when no secondary service is held.
        address.tracking.ServiceHolder.secondaryService?.release()
    }
}
