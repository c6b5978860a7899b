package analytics

import app.nav.Logger2

/** Screen views, reported by the screen's name through the app's action trace. */
object ScreenAnalytics {
    fun trackScreen(name: String) {
        Logger2.action("Screen view: $name").close()
    }
}
