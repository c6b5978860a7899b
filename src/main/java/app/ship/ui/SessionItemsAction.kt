package app.ship.ui

import com.galberio.mobile.android.ship.minolin.model.SessionItems

/**
 * Action that passes [items] to [onSelected].
 *
 * @param onSelected Action to be executed with the session items.
 * @param items The [SessionItems] instance to pass on.
 */
class SessionItemsAction(
    private val onSelected: (SessionItems) -> Unit,
    private val items: SessionItems
) : () -> Unit {
    /**
     * The items are fixed at construction; each call passes that same instance.
     */
    override fun invoke() = onSelected(items)
}
