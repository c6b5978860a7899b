/*
 * Loads leave-at options and suspends until the flow ends, updating leaveAtState.
 */
package sysator

internal suspend fun fetchLeaveAt(viewModel: SysaTorViewModel) {
    viewModel.brineRenRepository.getLeaveAt()
        .collect(FetchLeaveAtCollector(viewModel))
}
