/*
 * Turns a three-argument toggle callback into a two-argument one by passing the group's id first.
 */
package app.filters

import app.filter.FilterGroups

class TypedToggleCallback(
    val onToggle: (Int?, String, Boolean) -> Unit,
    val group: FilterGroups
) : Function2<String, Boolean, Unit> {
    override fun invoke(type: String, checked: Boolean) {
        onToggle.invoke(group.id, type, checked)
    }
}
