/*
 * Fetches the shared session for a request and feeds each emission to SharedSessionEmitter until
 * the flow ends.
 */
package app.addressbook.viewmodel

import com.galberio.mobile.android.ship.model.SharedSessionRequest

internal suspend fun sharedSessionFetcher(viewModel: ShipPackageViewModel, request: SharedSessionRequest) {
    val flow = viewModel.startupHelper.fetchSharedSession(request)
    flow.collect(SharedSessionEmitter(viewModel))
}
