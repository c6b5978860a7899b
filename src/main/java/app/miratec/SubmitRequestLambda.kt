/*
 * Submits a DravoVex request for the view model's shipmentNumber and turns each Resource the
 * repository flow emits into a new viewModel.uiState. Loading sets isLoading, Error carries its
 * errorCode, and Success with null data becomes errorCode "-1". Success with status "000" logs a
 * funnel event, stores the data and sends a WelviNix_Complete analytics event. Any other status
 * becomes an error state.
 */
package app.miratec

import androidx.lifecycle.viewModelScope
import app.dravovex.state.DravoVexInitialValue
import app.nav.Logger2
import app.analytics3.AppState
import com.galberio.mobile.android.tracking.dravovex.model.DravoVexRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch
import dravovex.DravoVexApiState
import org.json.JSONObject

fun submitRequestLambda(
    viewModel: DravoVexViewModel,
    dravoVexRequest: DravoVexRequest,
    initialValue: DravoVexInitialValue,
) {
    // The coroutine runs in viewModelScope and stops when the view model is cleared, and collect
    // suspends until the flow completes.
    viewModel.viewModelScope.launch {

        // shipmentNumber is read once, when the call is made; if no caller has set it, the request
        // goes out with "".
        viewModel.dravoVexUseCase.fetchDravoVex(
            request = dravoVexRequest,
            trackingNumber = viewModel.shipmentNumber
        )
            .collect {
                when (it) {
                    is Resource.Error -> {
                        // Replaces the whole state, so data from an earlier success is dropped.
                        viewModel.uiState.value = DravoVexApiState(
                            isLoading = false,
                            errorCode = it.errorCode
                        )
                    }

                    is Resource.Loading -> {
                        viewModel.uiState.value = DravoVexApiState(
                            isLoading = true,
                        )
                    }

                    is Resource.Success -> {
                        // Success with no body is shown as errorCode "-1" rather than leaving the
                        // screen idle.
                        if (it.data == null) {
                            viewModel.uiState.value = DravoVexApiState(
                                isLoading = false,
                                errorCode = "-1"
                            )
                        } else {
                            // Only the status code "000" counts as a completed request.
                            if (it.data?.statusCode == "000") {


                                //Log LWN Completion event
                                Logger2.logEvent(
                                    "com.galberio.android.funnel.dco-created",
                                    JSONObject().apply {
                                        // The uuid comes from AppState.userUuid, not from the view
                                        // model's loaded user preference.
                                        put(
                                            "uuid",
                                            AppState.userUuid

                                        )
                                        put(
                                            "eventName",
                                            "DCO Unpaid Created"
                                        )
                                        put(
                                            "dcoName",
                                            "LW"
                                        )
                                        put(
                                            "shipmentIdentificationNumber",
                                            viewModel.shipmentNumber
                                        )
                                    }
                                )




                                // Stores the response with no errorCode, so refreshPremiumUpgrades
                                // keeps this state.
                                viewModel.uiState.value = DravoVexApiState(
                                    isLoading = false,
                                    data = it.data
                                )
                            } else {
                                // The status code, or "" when it is null, goes through a
                                // Resource.Error to produce the errorCode. For example, a response
                                // with status "104" leaves the screen in an error state, not with
                                // data.
                                viewModel.uiState.value = DravoVexApiState(
                                    isLoading = false,
                                    errorCode =
                                    Resource.Error<Nothing>(
                                        errorCode = it.data?.statusCode ?: ""
                                    ).errorCode
                                )
                            }
                        }

                        // Checked a second time after uiState is set. A safe call on null data
                        // gives null, which is not "000", so analytics is sent only for a
                        // completed request.
                        if (it.data?.statusCode == "000") {
                            // A null packageStatus is sent as "".
                            viewModel.trackWelviNix(
                                request = dravoVexRequest,
                                featureName = initialValue.featureName,
                                packageStatus = initialValue.packageStatus.orEmpty(),
                                eventName = "WelviNix_Complete",
                                responseCode = it.responseCode.toString()
                            )


                        }
                    }
                }
            }
    }
}
