/*
 * Mirrors each LiveData change into a MutableStateFlow, writing only values that differ from the
 * current one.
 */
package app.state.bridge

import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.MutableStateFlow

internal class SyncObserver(private val target: MutableStateFlow<Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != target.value) target.value = value
    }
}
