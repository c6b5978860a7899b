package app.account3

import kotlinx.coroutines.CoroutineScope

/** Returns the result of [HomeViewModel.checkFlag] while recovering, otherwise false. */
internal class CheckFlagLambda(private val repository: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        // Outside recovery the flag is never checked and false is returned at once.
        if (!repository.isRecovering.value) return false
        return repository.checkFlag()
    }
}
