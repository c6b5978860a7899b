package household.edit

import app.screen.compose.DataStateHolder as BaseState
import app.screen.compose.DataState

/**
 * Starts in LOADING, so the suffix list shows as loading until another state is set.
 */
class SuffixListState(): BaseState(dataState = DataState.LOADING) {
    var suffixes: List<String> = emptyList()

    /** The compiled form that callers write as `SuffixListState(null)`: every field at its default. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Nothing?) : this()
}
