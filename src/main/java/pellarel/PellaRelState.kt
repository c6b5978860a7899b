package pellarel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.spa.model.SpaInitRequest
import app.checkout3.ResourceState
import ims.StartupModelHolder
import spa.payment.SpaPaymentData

/**
 * Encapsulates the SPA checkout screen state and events
 */

data class PellaRelState(
    val isSpaPayment: MutableState<Boolean> = mutableStateOf(false),
    val transactionSource: MutableState<String> = mutableStateOf(""),
    val pellaRel: (SpaInitRequest) -> Unit = NoOpInitRequestHandler(),
    val spaInitializationState: State<SpaInitState> = mutableStateOf(SpaInitState()),
    val spaIdentifierState: State<SpaIdentifierState> = mutableStateOf(SpaIdentifierState()),
    val imsSessionState: ResourceState<StartupModelHolder> = ResourceState(StartupModelHolder()),
    val retrieveImsCookie: () -> Unit = {},
    val clearImsCookieState: () -> Unit = {},
    val clearSpaInitializationState: () -> Unit = {},
    val clearSpaIdentifierState: () -> Unit = {},
    var spaPaymentData: SpaPaymentData = SpaPaymentData(),
    val configData: ConfigurationResponse? = ConfigurationResponse()
)
