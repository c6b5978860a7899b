package F0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** Snapshot state builders under the names the callers use: [g] is mutableStateOf, [j] snapshotFlow. */
object y1_2 {
    @JvmStatic
    fun <T> g(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> j(block: () -> T): Flow<T> = snapshotFlow(block)

    /** [g] under the name the premium checkout's state (app.ralvabex.RalvaBexState) calls it by. */
    @JvmStatic
    fun <T> create(value: T): MutableState<T> = mutableStateOf(value)
}
