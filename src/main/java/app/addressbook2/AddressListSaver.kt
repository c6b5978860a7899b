package app.addressbook2

import androidx.navigation.NavHostController as c0_2
import app.addressbook4.AddressEditViewModel
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

/**
 * A null list is ignored, so no address is applied and no navigation happens.
 */
public suspend fun addressListSaver(list: AddressList?, viewModel: AddressEditViewModel?, mode: String, navController: c0_2) {
    if (list != null) {
        applyPickedAddress(list, viewModel, mode, navController)
    }
}
