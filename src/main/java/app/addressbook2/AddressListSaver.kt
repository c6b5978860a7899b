/*
 * When the list is not null, this forwards it to applyPickedAddress together with the view model,
 * mode and navigation controller; a null list does nothing.
 */
package app.addressbook2

import androidx.navigation.NavHostController
import app.addressbook4.AddressEditViewModel
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

public suspend fun addressListSaver(list: AddressList?, viewModel: AddressEditViewModel?, mode: String, navController: NavHostController) {
    if (list != null) {
        applyPickedAddress(list, viewModel, mode, navController)
    }
}
