/*
 * Raises the flag with a stagger by index. An index already in the shared list sets the flag at
 * once. Otherwise it waits index × 50 ms (index 3 waits 150 ms), then sets the flag and records
 * the index.
 */
package app.ship.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.delay

class DelayedFlagSetter(
    private val list: SnapshotStateList<Int>,
    private val index: Int,
    private val flag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (list.contains(index)) {
            flag.value = true
        } else {
            delay(index * 50L)
            flag.value = true
            list.add(index)
        }
    }
}
