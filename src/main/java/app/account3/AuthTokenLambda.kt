package app.account3

import kotlinx.coroutines.CoroutineScope

/** Copies the auth token from the user data preference into [HomeViewModel.getDcoEligibleTabs]. */
internal class AuthTokenLambda(private val repository: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The token is read fresh on each call; a null token is stored as is.
        repository.getDcoEligibleTabs.value =
            repository.repository.getUserDataPreference().authToken
    }
}
