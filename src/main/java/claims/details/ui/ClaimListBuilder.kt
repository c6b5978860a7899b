/*
 * Adds one lazy list item per claim, each drawn by ClaimItemsContent with the click handler. Item
 * keys come from IndexedItemMapper over ClaimNumberKeyFn, and content types come from
 * ListItemGetter.
 */
package claims.details.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.galberio.mobile.android.claims.details.model.Claim

/**
 * Scope builder used by the LazyColumn that renders claims.
 */
class ClaimListBuilder(
    private val claims: List<Claim>,
    private val itemClickHandler: (Claim) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        // Despite its name, renderer is only passed as the key function; it does not draw
        // anything.
        val renderer = IndexedItemMapper(ClaimNumberKeyFn(), claims)
        listScope.items(
            count = claims.size,
            itemContent = composableLambdaInstance(
                key = 2039820996,
                tracked = true,
                block = ClaimItemsContent(claims, itemClickHandler),
            ),
            key = renderer,
            contentType = ListItemGetter(claims)
        )
    }
}
