package pellarel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.spa.model.SpaInitRequest
import app.checkout3.ResourceState
import app.membership3.EmptyActionLambda
import app.synorio.EmptyAction
import app.ui.lambdas2.NoOpUnitAction
import ims.StartupModelHolder
import spa.payment.SpaPaymentData

/**
 * Encapsulates the SPA checkout screen state and events
 */

data class PellaRelState(
    val isSpaPayment: MutableState<Boolean> = mutableStateOf(false),
    val transactionSource: MutableState<String> = mutableStateOf(""),
    val pellaRel: (SpaInitRequest) -> Unit = NoOpInitRequestHandler(),
    val spaInitializationState: ResourceState<SpaInitState> = ResourceState(SpaInitState()),
    val spaIdentifierState: ResourceState<SpaIdentifierState> = ResourceState(SpaIdentifierState()),
    val imsSessionState: ResourceState<StartupModelHolder> = ResourceState(StartupModelHolder()),
    val retrieveImsCookie: () -> Unit = ClaimUrlFor42Provider(),
    val clearImsCookieState: () -> Unit = NoOpUnitAction(),
    val clearSpaInitializationState: () -> Unit = EmptyActionLambda(),
    val clearSpaIdentifierState: () -> Unit = EmptyAction(),
    var spaPaymentData: SpaPaymentData = SpaPaymentData(),
    val configData: ConfigurationResponse? = ConfigurationResponse()
)
