/*
 * Dispatches a two-argument call by kind. Kind 0 passes two strings to
 * EditAddressViewModel.updateCity on the calling thread. Any non-zero kind starts a coroutine in
 * the AddressBookViewModel's viewModelScope that runs PreferencesFormLoader.load with the form
 * model and navigation controller.
 */
package app.claims.callbacks2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addressbook4.AddressBookViewModel
import app.addressbook4.PreferencesFormLoader
import app.address.edit.EditAddressViewModel
import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import coroutines.CoroutineLauncher
import androidx.navigation.NavHostController

class PreferencesFormFunction(
    val owner: ViewModel,
    val kind: Int
) : (Any, Any) -> Any {

    override fun invoke(p1: Any, p2: Any): Any {
        return if (kind != 0) {
            CoroutineLauncher.launch(
                (owner as AddressBookViewModel).viewModelScope,
                null,
                null,
                {
                    PreferencesFormLoader(
                        owner,
                        p1 as GetPreferencesFormModel,
                        p2 as NavHostController,
                    ).load()
                },
                3
            )
            // Returns as soon as the coroutine is launched, before loading finishes; the p1 and p2
            // casts run inside the coroutine, so a wrong type fails there.
            Unit
        } else {
            (owner as EditAddressViewModel).updateCity(p1 as String, p2 as String)
            Unit
        }
    }
}
