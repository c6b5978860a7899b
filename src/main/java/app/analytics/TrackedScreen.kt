package app.analytics

/** A screen that button taps are attributed to in the analytics, by its [name]. */
class TrackedScreen(val name: String) {
    companion object {
        fun create(name: String) = TrackedScreen(name)
    }
}
