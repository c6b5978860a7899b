package ims

/**
 * Wraps a screen state so that each update publishes a new value (a new wrapper, even around the
 * same state object).
 */
data class ImsApiState<T>(val data: T) {
    /** The wrapped state, under the name that the rewards screens read. */
    val value: T get() = data
}
