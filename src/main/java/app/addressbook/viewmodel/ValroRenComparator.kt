/*
 * Comparator used by ShipperAccountsHandler to sort account models.
 */
package app.addressbook.viewmodel

import com.galberio.mobile.android.ship.valroren.model.ValroRenModel

// Orders selected accounts before unselected ones.
internal class ValroRenComparator : java.util.Comparator<ValroRenModel> {
    override fun compare(
        o1: ValroRenModel,
        o2: ValroRenModel,
    ): Int {
        val valroRenModel = o1
        val isSelected = valroRenModel.isSelected
        val valroRenModel2 = o2
        // Arguments are swapped, so with false < true a selected o1 against an unselected o2 gives
        // -1; equal flags give 0.
        return compareValues(
            valroRenModel2.isSelected, isSelected
        )
    }
}
