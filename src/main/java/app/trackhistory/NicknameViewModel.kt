package app.trackhistory

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.camera.scan.ScannerState
import app.service.contract.TrackingItemStore

class NicknameViewModel(
    private val trackHistoryRepository: TrackingItemStore
) : ViewModel() {

    private val _uiState = mutableStateOf(ScannerState())
    val uiState: State<ScannerState> = _uiState

    /** Returns the nickname saved for [trackingNumber], or an empty string when there is none. */
    suspend fun lookupNickname(trackingNumber: String?): String {
        // Loads every stored item and scans linearly; a null trackingNumber only matches an item
        // whose trackingNumber is also null.
        val trackingItems = trackHistoryRepository.loadTrackingItem()
        val item = trackingItems.firstOrNull { it.trackingNumber == trackingNumber }
        // A missing item and a missing nickname both yield the empty string, so callers cannot
        // tell them apart.
        return item?.nickname ?: ""
    }

}
