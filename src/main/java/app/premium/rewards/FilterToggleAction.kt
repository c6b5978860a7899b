/*
 * A no-argument click action whose branch is chosen by kind. Kind 0 toggles the ALL entry of a
 * reward filter map, and any other kind resets an integer state to zero, so target must match
 * kind.
 */
package app.premium.rewards

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.noop.RewardFilter

class FilterToggleAction(
    val target: Any,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // A missing or false ALL entry becomes true, and a true entry becomes false.
            0 -> (target as SnapshotStateMap<RewardFilter, Boolean>)[RewardFilter.ALL] = target[RewardFilter.ALL] != true
            else -> (target as MutableState<Int>).value = 0
        }
    }
}
