/*
 * Adapts a (value, type, checked) callback to the view model's setSelection, which takes type
 * first.
 */
package app.filters

import app.location.LocationViewModel

class ItemFlagUpdater(val handler: LocationViewModel) :
    Function3<Int, String, Boolean, Unit> {
    override fun invoke(txtValue: Int, type: String, checked: Boolean){
        handler.setSelection(type,txtValue,checked)
    }
}
