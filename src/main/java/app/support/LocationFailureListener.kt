/*
 * Logs a failed location task's message to both loggers. It holds no callback, so nothing else is
 * told about the failure.
 */
package app.support

class LocationFailureListener : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(e: Exception) {
        val errorMsg = ("CurrentLocationUtil - Location Failed: "
                + e.message)
        Logger2.e("CurrentLocationUtil", "Location Failed: " + e.message)
        app.nav.Logger2.d(errorMsg, null)
    }
}
