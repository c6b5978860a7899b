package app.screen.compose

/**
 * Where a screen's request stands: nothing asked yet, waiting for the answer, answered, or failed.
 */
enum class DataState {
    INITIAL,
    LOADING,
    SUCCESS,
    ERROR,
}
