package melnovo

import gs.M0_2

/**
 * Forwards the reset straight to the repository's r0 call.
 */
class ResetMembershipCoroutine(private val repository: M0_2) {
    suspend operator fun invoke() {
        repository.r0()
    }
}
