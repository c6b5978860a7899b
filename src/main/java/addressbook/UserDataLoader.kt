/*
 * Copies user data from getUserData into the view model's userDataState.
 */
package addressbook

class UserDataLoader(
    private val viewModel: AddressBookViewModel
) {
    suspend fun load() {
        with(viewModel) {
            userDataState.value = getUserData.loadUserData()
        }
    }
}
