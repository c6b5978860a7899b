package app.home

import com.galberio.mobile.android.tracking.home.model.FromMeData

private class ListIndexKeyLambda(
    private val list: List<FromMeData>,
) : Function1<Int, Any?> {
    /**
     * Indexing throws for an out-of-range index even though the result is discarded.
     */
    override fun invoke(index: Int): Any? {
        list[index]
        // All items share the same (null) content type.
        return null
    }
}
