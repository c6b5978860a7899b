/*
 * When invoked, saves the token given at construction through the repository's saveFcmToken.
 */
package app.account3

import kotlinx.coroutines.CoroutineScope

class VersionSaveLambda(
    private val viewModel: HomeViewModel,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.saveFcmToken(token)
    }
}
