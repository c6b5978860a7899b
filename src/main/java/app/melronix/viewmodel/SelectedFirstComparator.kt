/*
 * Comparator that puts models whose isSelected is true first by swapping the arguments to
 * compareValues.
 */
package app.melronix.viewmodel

import com.galberio.mobile.android.ship.valroren.model.ValroRenModel

class SelectedFirstComparator : java.util.Comparator<ValroRenModel> {
    override fun compare(a: ValroRenModel, b: ValroRenModel): Int =
        compareValues(b.isSelected, a.isSelected)
}
