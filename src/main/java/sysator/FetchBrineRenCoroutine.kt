/*
 * Starts a brine-ren submit for one tracking number and suspends until the repository's flow
 * completes. Every emission goes through a new FetchBrineRenCollector into premiumState.
 */
package sysator

import com.galberio.mobile.android.preferences.brineren.model.BrineRenRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

internal suspend fun fetchBrineRen(
    viewModel: SysaTorViewModel,
    request: BrineRenRequest,
    trackingNumber: String,
) {
    (viewModel.brineRenRepository
        .submitBrineRen(request, trackingNumber) as Flow<Resource<*>>)
        .collect(FetchBrineRenCollector(viewModel))
}
