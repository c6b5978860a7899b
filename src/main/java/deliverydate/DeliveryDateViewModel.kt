package deliverydate

import tracing.TraceContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class DeliveryDateViewModel(
    private val userDataUseCase: UserDataSource
) : ViewModel() {

    /**
     * Six independent Compose flags, all false at start; each recomposes readers when set.
     */
    val flag1: MutableState<Boolean> = mutableStateOf(false)

    val flag2: MutableState<Boolean> = mutableStateOf(false)

    val flag3: MutableState<Boolean> = mutableStateOf(false)

    val flag4: MutableState<Boolean> = mutableStateOf(false)

    val flag5: MutableState<Boolean> = mutableStateOf(false)

    val flag6: MutableState<Boolean> = mutableStateOf(false)

    val mutableState: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    /**
     * Same state object as mutableState, so writing either updates both.
     */
    val userData: MutableState<UserDataPreference> = mutableState

    private val mutableStateText: MutableState<String> = mutableStateOf("")
    val text: MutableState<String> = mutableStateText

    // Up to 57 letters, digits, spaces and common punctuation characters
    val notesPattern: Pattern =
        Pattern.compile("^[A-Za-z0-9#!_\$~`%^();:,.@*?+= \\-]{0,57}\$")

    /**
     * User data loads asynchronously, so userData holds an empty UserDataPreference until
     * loadUserData returns.
     */
    init {
        viewModelScope.launch {
            userData.value = userDataUseCase.loadUserData()
        }
        // Each screen creation starts a new analytics flow with a fresh random id, separate from
        // any earlier visit.
        TraceContext.analyticsTracker.trackFlow(
            "Flow: Change Delivery Date",
            UUID.randomUUID().toString()
        )

    }
}
