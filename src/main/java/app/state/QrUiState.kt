package app.state

import app.screen.compose.DataState

/**
 * What the pass's QR card shows: the nonce the code is made from (empty while none is had), whether
 * one is being fetched, and a failed fetch's state, message and error code (QrViewModel.qrState).
 */
data class QrUiState(
    var isLoading: Boolean = false,
    var nonce: String = "",
    var message: String? = null,
    var errorCode: String? = null,
    var state: DataState = DataState.INITIAL,
)
