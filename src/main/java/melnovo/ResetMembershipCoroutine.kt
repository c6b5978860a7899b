package melnovo

import kotlinx.coroutines.Job as M0_2

/**
 * Forwards the reset straight to the repository's join call.
 */
class ResetMembershipCoroutine(private val repository: M0_2) {
    suspend operator fun invoke() {
        repository.join()
    }
}
