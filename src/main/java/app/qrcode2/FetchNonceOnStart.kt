/*
 * Logs the QR fetch-start screen event, then has the view model fetch a nonce with the retry flag
 * set.
 */
package app.qrcode2

import store.tracking.StoreScreenEvent
import ups.store.tracking.PelvaVikTracker as StoreTracker

class FetchNonceOnStart(private val viewModel: QrViewModel) {
    suspend fun run() {
        StoreTracker.trackScreenEvent(StoreScreenEvent.QR_CODE_FETCH_START, null)
        viewModel.fetchQrNonce(true)
    }
}
