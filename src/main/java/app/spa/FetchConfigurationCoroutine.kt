/*
 * Stores the result of getUserData.execute() as configurationResponse.
 */
package app.spa

suspend fun fetchConfigurationCoroutine(vm: CountrySelectionViewModel) {
    vm.configurationResponse = vm.getUserData.execute()
}
