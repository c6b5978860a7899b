/*
 * Zero-argument click callback that reports the captured item's id to onClick.
 */
package app.filters

import app.filter.FilterGroups

class ItemClickCallback(val onClick: Function1<Int, Unit>, val item: FilterGroups) : Function0<Unit> {
    override fun invoke() {
       onClick(item.id)
    }
}
