/*
 * Property reference that reads a FilterGroups id; get casts its receiver, so any other type
 * throws ClassCastException.
 */
package app.filters

import app.filter.FilterGroups
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Callable reference for [FilterGroups.id] getter.
 */
object ItemIdProperty : PropertyReference1Impl(FilterGroups::class.java, "id", "getId()I", 0) {

    override fun get(receiver: Any?): Any? {
        val id = (receiver as FilterGroups).id

        return id
    }
}
