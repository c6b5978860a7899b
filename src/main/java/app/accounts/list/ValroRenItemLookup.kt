package app.accounts.list

import com.galberio.mobile.android.ship.valroren.model.ValroRenModel

class ValroRenItemLookup(val items: List<ValroRenModel>) : (Int) -> Any? {
    // Every account row shares the same (null) content type.
    override fun invoke(index: Int): Any? {
        // The lookup still reads the item, so an index outside the list throws instead of
        // returning null.
        items.get(index)
        return null
    }
}
