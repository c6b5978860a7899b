/*
 * Loads the user data preference and, only if loading succeeds, passes it to the intro state
 * update with mode 3; any exception is dropped and the state is left as it was.
 */
package app.claims.upload

import app.claims.holddate.IntroStateLambda
import kotlinx.coroutines.CoroutineScope

class PreferenceLoader(
    val viewModel: CreateClaimViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.userDataRepository.loadUserDataPreference() }.onSuccess { pref -> viewModel.updateIntro(IntroStateLambda(pref, 3)) }
    }
    }
