package app.support

class LocationFailureListener : Aa.g_2 {
    override fun a(e: Exception) {
        val errorMsg = ("CurrentLocationUtil - Location Failed: "
                + e.message)
        // Logs the same failure to two loggers, each with its own tag and prefix.
        Logger2.e("CurrentLocationUtil", "Location Failed: " + e.message)
        app.nav.Logger2.d(errorMsg, null)
    }
}
