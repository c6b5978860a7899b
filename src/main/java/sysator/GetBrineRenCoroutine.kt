/*
 * Looks up brine-ren data for the current searchQuery value and hands every emission to
 * GetBrineRenCollector.
 */
package sysator

internal suspend fun getBrineRen(viewModel: SysaTorViewModel) {
    viewModel.brineRenRepository.getBrineRen(viewModel.searchQuery.value)
                .collect(GetBrineRenCollector(viewModel) as kotlinx.coroutines.flow.FlowCollector<Any?>)
}
