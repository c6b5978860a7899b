/*
 * Handles the result of an address-picking activity. When the result carries data, it resolves the
 * address for address book editing and records it in the shared holder. It then applies the
 * address to the edit view model and navigator through applyPickedAddress. Any exception along the
 * way is logged and swallowed.
 */
package app.addressbook2

import android.content.Context
import androidx.activity.result.ActivityResult
import app.addressbook.ui.AddressBookFormState
import app.addressbook4.AddressEditViewModel
import logging.ErrorLogger
import app.support.AddressMapper
import app.support.AddressType2
import com.galberio.mobile.android.core.model.AddressDetails
import kotlin.jvm.internal.Ref

class AddressPickResultHandler(
    val resultHolder: Ref.ObjectRef<AddressDetails?>,
    val context: Context,
    val addressService: AddressBookFormState,
    val viewModel: AddressEditViewModel,
    val requestId: String,
    val navigator: androidx.navigation.NavHostController
) : Function1<ActivityResult, Unit> {

    override fun invoke(activityResult: ActivityResult) {
        try {
            if (activityResult.data != null) {
                val addressDetails = AddressMapper.resolveContactAddress(
                    activityResult,
                    context,
                    AddressType2.EDIT_ADDRESS_BOOK
                )
                // The address is stored before it is applied, so the holder keeps it even if the
                // later step throws; a throw during resolution leaves the holder unchanged.
                resultHolder.element = addressDetails
                applyPickedAddress(
                    toAddressListItem(addressDetails, context, addressService),
                    viewModel,
                    requestId,
                    navigator
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }
}
