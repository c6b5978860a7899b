/*
 * Comparator that orders models whose isSelected is true ahead of unselected ones.
 */
package app.melronix.viewmodel

import com.galberio.mobile.android.ship.valroren.model.ValroRenModel

class SelectedFirstAccountComparator :
    java.util.Comparator<ValroRenModel> {
    /**
     * Swapping the arguments reverses the natural false-before-true order.
     */
    override fun compare(a: ValroRenModel, b: ValroRenModel): Int =
        compareValues(b.isSelected, a.isSelected)
}
