package app.ship.ui

import com.galberio.mobile.android.ship.minolin.model.SessionItems
import java.util.Comparator

// Orders session items with MOBILE-created items first.
class SessionItemsComparator<T> : Comparator<SessionItems> {

    /**
     * Non-MOBILE compares as true, so MOBILE items come first; items on the same side compare
     * equal and keep their order in a stable sort.
     */
    override fun compare(a: SessionItems, b: SessionItems) =
        compareValues(a.createdBy != "MOBILE", b.createdBy != "MOBILE")
}
