package app.state

import app.screen.compose.DataState

/**
 * What the pass's QR card shows: the nonce the code is made from (empty while none is had), whether
 * one is being fetched, a failed fetch's state, message and error code, and whether the card asks the
 * user to sign in (QrViewModel.qrState).
 */
data class QrUiState(
    var isLoading: Boolean = false,
    var nonce: String = "",
    var message: String? = null,
    var errorCode: String? = null,
    var state: DataState = DataState.INITIAL,
    var showLoginDialog: Boolean = false,
)
