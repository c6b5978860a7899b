/*
 * Loads the repository's auto-promo strings when AccountViewModel starts up.
 */
package app.account2

internal class CheckEnrollmentStatusJob(
    private val vm: AccountViewModel
) {

    suspend fun run() {
        vm.appDataPrefUtil.loadAutoPromoStrings()
    }
}
