package neighborstate

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.core.model.InputWrapper
import dravovex.DravoVexApiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The shipment whose delivery is left with a neighbour: its tracking number ([mailPiece]) and the
 * address it was to be delivered to. [screenType] is the delivery change option the screen serves.
 */
data class NeighborDeliveryDetails(
    val screenType: Int,
    val mailPiece: String,
    val streetTwo: String,
    val streetOne: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val country: String,
)

/** What the leave-with-neighbour screen shows: the neighbour's name and address as typed, and the request's state. */
class LeaveWithNeighborUiState(
    val neighborName: MutableStateFlow<InputWrapper>,
    val neighborAddress: MutableStateFlow<InputWrapper>,
    val submitState: MutableState<DravoVexApiState>,
) {
    lateinit var details: NeighborDeliveryDetails
}
