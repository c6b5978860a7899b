/*
 * Shared lambda whose behaviour is chosen by variant. Variant 2 takes a list of package item
 * states and returns a copy without itemId. Any other variant tags a semantics receiver with
 * itemId and returns Unit.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.SemanticsHelper
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState

private class PackageItemFilter(
    private val itemId: String,
    private val variant: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(input: Any?): Any? {
        when (variant) {
            2 -> {
                // Drops the package item whose id matches itemId
                @Suppress("UNCHECKED_CAST")
                val items = input as List<PackageItemState>
                // filter returns a new list that drops every item sharing itemId; when no id
                // matches, the copy is equal to the input.
                return items.filter { it.id != itemId }
            }

            else -> {
                SemanticsHelper.setTag(itemId, input as SemanticsPropertyReceiver)
                return Unit
            }
        }
    }
}
