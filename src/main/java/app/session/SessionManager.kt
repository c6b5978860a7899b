package app.session

/**
 * The signed-in session that the screens share. One instance is created when first needed;
 * [listener] is what the app attaches to hear that the session has expired.
 */
class SessionManager {
    var listener: (() -> Unit)? = null

    companion object {
        @JvmField
        var instance: SessionManager? = null
    }
}
