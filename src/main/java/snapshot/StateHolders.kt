package snapshot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the observable state holders that view models expose to their screens. */
object StateHolders {
    @JvmStatic
    fun <T> create(value: T): MutableState<T> = mutableStateOf(value)
}
