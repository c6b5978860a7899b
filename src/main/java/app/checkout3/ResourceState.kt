package app.checkout3

/**
 * Wraps a screen state so that each update publishes a new value; carries whether the request
 * succeeded and the error code it returned.
 */
data class ResourceState<T>(@JvmField val data: T) {
    /** The state under the name the hold's screens read. */
    val value: T get() = data
    var success: Boolean = false
    var errorCode: String? = null
}

/** copy under the baseState name that the error callbacks use. */
fun <T> ResourceState<T>.copy(baseState: T): ResourceState<T> = copy(data = baseState)
