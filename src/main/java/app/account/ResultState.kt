package app.account

/**
 * Wraps a screen state so that each update publishes a new value. baseState is the name some
 * screens use for the same wrapped state.
 */
data class ResultState<T>(@JvmField var data: T) {
    typealias Success<T> = ResultState<T>

    var baseState: T
        get() = data
        set(value) { data = value }
}

/** copy under the baseState name. */
fun <T> ResultState<T>.copy(baseState: T): ResultState<T> = copy(data = baseState)
