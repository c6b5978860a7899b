/*
 * Turns a submit request into a coroutine on the view model's scope that runs
 * SubmitAddressCoroutine with the action, form model, upgrade flag and optional NavController.
 * invoke returns straight away, and the outcome reaches the UI only through the state the
 * coroutine changes on the view model.
 */
package app.claims.contact

import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import app.addressbook.ui.AddressBookActionType
import app.addressbook4.AddressBookViewModel
import app.addressbook4.SubmitAddressCoroutine
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import coroutines.CoroutineLauncher

/**
 * Handles form submission logic.
 */
class FormSubmitHandler(
    private val viewModel: AddressBookViewModel
) : Function4<Boolean, AddressBookActionType, AddressBookFormModel, NavController?, Unit> {

    override fun invoke(
        isUpgrade: Boolean,
        actionType: AddressBookActionType,
        formModel: AddressBookFormModel,
        navController: NavController?
    ) {
        CoroutineLauncher.launch(
            viewModel.viewModelScope,
            null,
            null,
            {
                // isUpgrade comes first in invoke but fourth in the coroutine's constructor, so
                // the order matters when editing either side.
                SubmitAddressCoroutine(
                    viewModel,
                    actionType,
                    formModel,
                    isUpgrade,
                    navController
                ).invoke()
            },
            3
        )
    }
}
