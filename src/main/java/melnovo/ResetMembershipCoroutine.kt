package melnovo

import kotlinx.coroutines.Job

/**
 * Forwards the reset straight to the repository's join call.
 */
class ResetMembershipCoroutine(private val repository: Job) {
    suspend operator fun invoke() {
        repository.join()
    }
}
