/*
 * Maps a view model to a ProfileUiState by assigning the view model's holder objects to the
 * state's fields, so the UI reads the same holders the view model writes.
 */
package app.claims.contact

import app.account.ResultState
import app.addressbook.ui.ProfileUiState
import app.addressbook4.AddressBookViewModel

object StateMapper {

    /**
     * Only null and "" count as empty. A string of spaces does not.
     */
    fun isNullOrEmpty(value: String?): Boolean {
        return value == null || value.isEmpty()
    }

    fun toFormState(input: AddressBookViewModel): ProfileUiState {

        val formState = ProfileUiState()

        formState.upgradeState = input.addressUiStateHolder
        formState.userData = input.userDataHolder
        formState.query = input.searchQueryState
        formState.loading = input.loading
        formState.countries = input.addressListHolder
        formState.loadState = input.enrollmentStatusHolder
        formState.enrollment = input.enrollmentModelHolder

        // The value is read once, when mapping runs, and the cast throws if the holder does not
        // contain a ResultState.
        formState.preferencesFlow.baseState =
            (input.searchResultHolder.value as ResultState).baseState
        formState.saving = input.savingHolder
        formState.addressList = input.selectedAddressHolder

        return formState
    }
}
