/*
 * Loads user data and publishes it through the userDataState of the view model.
 */
package app.spa

suspend fun fetchUserDataCoroutine(vm: CountrySelectionViewModel) {
    vm.userDataState.value = vm.getUserData.loadUserData()
}
