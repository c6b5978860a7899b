/*
 * Maps a list of package items and replaces each item with a matching id by a new one that the
 * view model builds from the input.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.PackageItemInput
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState

class PackageItemReplaceMapper(
    val itemId: String,
    val viewModel: CreateClaimViewModel,
    val input: PackageItemInput
) : Function1<Any?, Any?> {
    /**
     * Order is kept; when no id matches, the new list holds the same items unchanged.
     */
    override fun invoke(list: Any?): Any? = (list as List<PackageItemState>).map { item ->
        if (item.id == itemId) viewModel.createPackageItem(itemId = itemId, input = input) else item
    }
}
