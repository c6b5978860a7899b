package app.address.search2

import address.model.ValueLabel

/**
 * Content-type lookup for the lazy list; every valid index gives null.
 */
public class ListItemAccessor : Function1<Int, Any?> {
    private val items: List<ValueLabel>

    public constructor(items: List<ValueLabel>) {
        this.items = items
    }

    // No content type is given; the lookup still checks the index.
    public override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
