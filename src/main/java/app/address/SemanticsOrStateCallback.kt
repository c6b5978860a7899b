/*
 * Kinds 0 and 1 hand value and the semantics receiver to SemanticsHelper.i and return Unit; other
 * kinds build a snapshot entry from the argument using value and return it.
 */
package app.address

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import snapshots.InvalidSet
import snapshots.SnapshotEntry
import snapshots.SnapshotRegistry

class SemanticsOrStateCallback(private val value: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        if (kind == 0) {
            SemanticsHelper.i(value as String, arg as SemanticsPropertyReceiver)
            return Unit
        }
        if (kind == 1) {
            SemanticsHelper.i(value as String, arg as SemanticsPropertyReceiver)
            return Unit
        }
        @Suppress("UNCHECKED_CAST")
        val snapshot = (value as (InvalidSet) -> SnapshotEntry).invoke(arg as InvalidSet)
        // Reads and replaces openSet under the registry lock so two callers here cannot overwrite
        // each other's added id.
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.openSet = SnapshotRegistry.openSet.plusId(snapshot.snapshotId())
        }
        return snapshot
    }
}
