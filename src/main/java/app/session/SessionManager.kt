package app.session

import tracing.TraceContext

/**
 * The signed-in session that the screens share. One instance is created when first needed;
 * [listener] is what the app attaches to hear that the session has expired.
 */
class SessionManager {
    var listener: (() -> Unit)? = null

    /** Ends the flow the user is in (its "Flow: ..." trace), as the user leaves it. */
    fun endFlow() {
        TraceContext.current()?.finish()
    }

    companion object {
        @JvmField
        var instance: SessionManager? = null

        /** The session, created when first needed. */
        @JvmStatic
        fun getInstance(): SessionManager? = instance ?: SessionManager().also { instance = it }
    }
}
