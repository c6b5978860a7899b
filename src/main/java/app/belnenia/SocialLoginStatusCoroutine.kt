/*
 * Sets isRefreshing from the first stored value of the social-login flag; a missing flag gives
 * false.
 */
package app.belnenia

import kotlinx.coroutines.flow.first

internal suspend fun AddAddressViewModel.socialLoginStatusCoroutine() {
    val isLoggedInStr = sessionRepository.dataStore.getPreference("is_social_login_success").first()
    isLoggedInStr?.let {
        // Only "true", in any letter case, becomes true.
        isRefreshing.value = it.toBoolean()
    } ?: run {
        isRefreshing.value = false
    }
}
