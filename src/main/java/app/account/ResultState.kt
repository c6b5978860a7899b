package app.account

/**
 * Wraps a screen state so that each update publishes a new value.
 */
data class ResultState<T>(val data: T) {
    typealias Success<T> = ResultState<T>
}
