package callbacks

/**
 * The callbacks that the tracking details screen fires when a lookup's result was handled and when
 * the screen leaves; each is unset (null) until a caller registers one.
 */
object TrackingCallbacks {
    /** One registered callback. */
    fun interface Callback {
        fun trigger()
    }

    @JvmStatic
    var onResultHandled: Callback? = null

    @JvmStatic
    var onResultRefresh: Callback? = null

    @JvmStatic
    var onResultCleanup: Callback? = null

    @JvmStatic
    var onScreenDisposed: Callback? = null
}
