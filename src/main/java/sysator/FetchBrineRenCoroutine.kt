package sysator

import com.galberio.mobile.android.preferences.brineren.model.BrineRenRequest

internal suspend fun fetchBrineRen(
    viewModel: SysaTorViewModel,
    request: BrineRenRequest,
    trackingNumber: String,
) {
    // Suspends until the flow completes, and every emission is routed into premiumState by the
    // collector.
    viewModel.brineRenRepository
        .getBrineRenFlow(request, trackingNumber)
        .collect(FetchBrineRenCollector(viewModel))
}
