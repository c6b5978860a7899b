/*
 * Runs one of three unrelated actions chosen by kind, casting the three Any arguments to the types
 * that action needs, so callers must pass them in the matching order or the cast throws. Kind 0 is
 * the success callback of the options collector: it publishes the response into the view model's
 * options state, then either closes the request's trace span or reports an error. Kind 1 opens the
 * what's-new screen and records the suggestion click. Any other kind opens the address editor.
 */
package app.dallenor

import app.addressbook2.navigateToAddAddress
import app.account3.HomeViewModel
import app.dallenor.state.DalleNorOptionsResponseHolder
import app.dallenor.state.DalleNorOptionsResponseState
import app.home.WhatsNewEntryPoint
import app.hold.HoldErrorReporter
import app.nav.Logger2
import app.nav.TraceSpan
import app.addressbook.ui.ProfileUiState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.util.SourceScreenName
import kotlin.jvm.internal.Ref
import tracing.TraceContext

class DalleNorOptionsBranchAction(
    private val firstArg: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = firstArg as DalleNorViewModel
                val resource = secondArg as Resource<*>
                val resultRef = thirdArg as Ref.ObjectRef<TraceSpan?>
                // The non-null cast holds because the collector only builds this action for a
                // resource whose data is a holder with a non-null dataState.
                val holdOptionsResponse = (resource.data as DalleNorOptionsResponseHolder)
                val holdOptionsState = DalleNorOptionsResponseState()
                holdOptionsState.applyDataState(holdOptionsResponse.dataState)
                // A null response keeps the default from the fresh state rather than clearing it.
                holdOptionsState.response = holdOptionsResponse.response ?: holdOptionsState.response
                holdOptionsState.message = resource.message
                // dalleNorOptionsFlow is the same state object as dalleNorOptionsState, so this
                // reads the current holder and writes back its copy carrying the new state.
                viewModel.dalleNorOptionsState.value = viewModel.dalleNorOptionsFlow.value.copy(holdOptionsState)
                // A message of exactly "SUCCESS", or a null or empty one, counts as success. Any
                // other text takes the error path even though the data state was a success.
                if ("SUCCESS" == holdOptionsResponse.response?.response?.message || holdOptionsResponse.response?.response?.message.isNullOrEmpty()) {
                    val holdOptionsSpan = resultRef.element
                    TraceContext.AnalyticsLoggerHolder.currentTrace()?.record("Get Delivery Hold Options API Success")
                    TraceContext.AnalyticsLoggerHolder.currentTrace()?.finish()
                    // The span is ended only while a current trace is still present after
                    // finish(). The span is null if no loading emission stored one.
                    if (TraceContext.AnalyticsLoggerHolder.currentTrace() != null) {
                        TraceContext.endTrace(holdOptionsSpan)
                    }
                } else {
                    // A null error code or message is sent as an empty string.
                    HoldErrorReporter.reportDalleNorOptionsError(resultRef.element, resource.errorCode ?: "", resource.message ?: "")
                }
            }
            1 -> {
                val navController = firstArg as NavHostController
                val homeViewModel = secondArg as HomeViewModel
                val autoShipSourceScreenName = thirdArg as SourceScreenName

                navController.navigate(Destination.WhatsNewScreen)
                homeViewModel.onSuggestionAction(WhatsNewEntryPoint.WHATS_NEW, autoShipSourceScreenName)
                Logger2.trackAction("Suggested for you - See what's new click").complete()
            }
            else -> {
                val navController = firstArg as NavController
                val addressList = secondArg as AddressList
                val profileUiState = thirdArg as ProfileUiState
                // Always opens the editor in edit mode with the given address list and profile
                // state.
                navigateToAddAddress(navController, "EDIT", addressList, profileUiState, isEdit = true)
            }
        }
    }
}
