package store.tracking

/**
 * The QR nonce fetch's events, as PelvaVikTracker.trackScreenEvent's codes (chosen from the
 * tracker's event names: the QR error screen's pull-down refresh starts a fetch, then the nonce
 * API's success, failure, missing data and retry attempt).
 */
object StoreScreenEvent {
    const val QR_CODE_FETCH_START = 11
    const val QR_CODE_FETCH_SUCCESS = 26
    const val QR_CODE_FETCH_ERROR = 27
    const val QR_CODE_FETCH_ERROR_EMPTY = 28
    const val QR_CODE_FETCH_ERROR_RETRY = 30
}
