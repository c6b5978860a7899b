/*
 * Sets the flag immediately for an index already recorded in the list. A new index first waits
 * index × 50 ms (index 4 waits 200 ms) and is then recorded, so repeat calls skip the delay.
 */
package app.ship.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.delay

class DelayedFlagUpdater(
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
