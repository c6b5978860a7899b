package app.ship.ui

class ShutdownSessionCallback : Callback2 {

    override fun a() {
        // Does nothing when no trace span is held.
        AppState.traceSpan?.a()
    }
}
