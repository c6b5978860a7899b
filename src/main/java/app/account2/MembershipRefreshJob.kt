package app.account2

import kotlinx.coroutines.Job

/**
 * Chains a reload after another job, and marks memberships active once the reload has been
 * started.
 */
internal class MembershipRefreshJob(
    private val pendingState: Job,
    private val vm: AccountViewModel
) {
    suspend fun run() {
        // Reload only after the pending job has finished
        pendingState.join()
        // Only launches the reload, so activeMemberships becomes true before the new values are
        // loaded.
        vm.loadAddresses(true)
        vm.activeMemberships.value = true
    }
}
