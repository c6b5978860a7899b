package app.address2

import com.galberio.mobile.android.preferences.editaddress.domain.models.CountryPickList

/** Ignores both arguments and returns an empty list. */
class EmptyListCombiner : (Any?, Any?) -> Any? {
    /**
     * Both casts still run, so a non-List first argument or non-String second throws before
     * returning.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val list = p1 as List<*>
        val country = p2 as String
        return emptyList<CountryPickList>()
    }
}
