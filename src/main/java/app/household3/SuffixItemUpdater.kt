package app.household3

import androidx.compose.runtime.snapshots.SnapshotStateList

class SuffixItemUpdater(
    val items: SnapshotStateList<String>,
    val index: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        // An empty list gets one blank entry first, so set at index 0 has a slot to write to.
        if (items.size == 0) {
            // List is empty, start with a blank item
            items.add("")
        }
        // Update the item at the given index
        items.set(index, it)

        // Editing the last item appends a new blank one while the last index is below 9
        if (index == items.lastIndex && items.lastIndex < 9) {
            items.add("")
        }
    }
}
