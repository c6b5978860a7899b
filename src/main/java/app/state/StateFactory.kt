package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf as snapshotState

/** The snapshot state builder under the name its callers use. */
object StateFactory {
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = snapshotState(value)
}

/** A snapshot state holding a Long, without boxing on reads and writes. */
fun LongUiState(value: Long): MutableState<Long> = mutableLongStateOf(value)
