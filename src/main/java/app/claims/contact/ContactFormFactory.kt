/*
 * Builds an AddressBookFormState whose callbacks all act on one AddressBookViewModel. Most
 * handlers are shared function classes given the view model and an integer that picks which
 * behaviour they run, then cast to the lambda type the property expects. The rest are inline
 * lambdas that write view-model state or launch coroutines in viewModelScope. Saving and removing
 * an address both go through FormSubmitHandler, so every submission is started the same way.
 */
package app.claims.contact

import app.addressbook.ui.AddressBookFormState
import app.addressbook4.AddressBookViewModel
import androidx.lifecycle.viewModelScope
import app.addressbook.ui.AddressBookActionType
import app.addressbook4.AddressListLoadCoroutine
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import coroutines.CoroutineLauncher
import app.claims.callbacks2.ClaimFormActionFunction
import app.claims.callbacks2.DamagePhotoActionFunction
import app.claims.callbacks2.PreferencesFormFunction
import app.home.ComposeOrAddressJoin
import app.preferences.ui.ClaimFormLambda
import app.preferences.ui.ReducerLambda
import app.tracking.details.FieldChangeHandler
import app.tracking.details.StateReducerLambda
import android.content.Context
import androidx.navigation.NavController
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

/**
 * Factory for creating and wiring up AddressBookFormState.
 */
object ContactFormFactory {

    /**
     * Two nulls match through the reference check. A null first never matches a non-null second. A
     * non-null first is compared with equals.
     */
    fun areEqual(first: Any?, second: Any?): Boolean {
        return first === second || (first != null && first == second)
    }

    /**
     * Builds a fully configured AddressBookFormState instance.
     */
    @Suppress("UNCHECKED_CAST")
    fun createHandlers(
        viewModel: AddressBookViewModel
    ): AddressBookFormState {

        // Every handler is assigned inside apply before the state is returned, so callers receive
        // it fully wired.
        val formState = AddressBookFormState().apply {

            onDismiss = AlertViewModel(viewModel, 0)

            // The cast is checked only against the function's arity, so a wrong argument type
            // shows up as an exception when the handler runs, not here.
            onTextChanged = FieldChangeHandler(viewModel, 1) as (String) -> Unit

            onFieldValidate = ComposeOrAddressJoin(
                viewModel
            ) as (String, Boolean) -> String

            onIndexSelected = ClaimFormActionFunction(viewModel, 3) as (Int) -> Unit

            // FormSubmitHandler already implements the four-argument function type, so no cast is
            // needed.
            onSaveClick = FormSubmitHandler(viewModel)

            onPostSelected = ClaimFormLambda(viewModel, 2) as (AddressBookActionType) -> Unit

            onEnrollmentSelected = StateReducerLambda(viewModel, 1) as (MCEnrollmentModel) -> Unit

            onPreferencesSubmit = PreferencesFormFunction(viewModel, 1) as (GetPreferencesFormModel, NavController?) -> Unit

            onToggle = DamagePhotoActionFunction(viewModel, 1) as (Boolean) -> Unit

            onAddressListSelected = ReducerLambda(viewModel, 2) as (AddressList) -> Unit

            // With kind 0, LambdaFunction asks the view model's addressUseCase for countries using
            // the given Context. The declared type allows a null result.
            countryLoader = LambdaFunction(viewModel, 0) as (Context) -> List<Country>?

            // The address book screen's own events, on the same view model: the search text, the
            // last action's result, the book's load, and the removal of the chosen address (which
            // also closes the confirmation, held in savingHolder).
            onSearchTextChange = { viewModel.searchQueryState.value = it }
            onOperationTypeChange = { viewModel.enrollmentStatus.value = it }
            // The load runs in viewModelScope, so it is cancelled along with the view model. It
            // uses the same launch arguments as FormSubmitHandler.
            onLoadAddressBook = {
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, { AddressListLoadCoroutine(viewModel)() }, 3)
            }
            // addressID is read from selectedAddressHolder when the callback runs, so whatever
            // address is selected at that moment is deleted. isUpgrade is false and no
            // NavController is passed.
            onRemoveAddress = {
                viewModel.savingHolder.value = false
                FormSubmitHandler(viewModel)(false, AddressBookActionType.DELETE,
                    AddressBookFormModel(addressID = viewModel.selectedAddressHolder.value.addressID), null)
            }
        }

        return formState
    }
}
