/*
 * Collects the tracking-status flow for one tracking number and turns each emitted Resource into a
 * new ToMeFMDState written to the view model's fmdState. collect suspends for as long as the flow
 * runs and hands every value, in order, to the nested emitter, so the latest emission decides what
 * is shown. Error and Loading map straight across. Success keeps the response only when both
 * coordinates are present and pass CoordinateValidator.
 */
package app.account3

import app.support.CoordinateValidator
import com.galberio.mobile.android.tracking.home.model.ToMeFMDState
import com.galberio.mobile.android.tracking.trackingdetails.model.FMDLocationResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class FmdLocationCollector(
    private val viewModel: FmdViewModel,
    private val trackingNumber: String
) {
    suspend fun collect() {
        viewModel.repository.fetchTrackingStatus(trackingNumber)
            .collect(FmdStateEmitter(viewModel))
    }

    private class FmdStateEmitter(
        private val viewModel: FmdViewModel
    ) : FlowCollector<Resource<FMDLocationResponse?>> {

        /**
         * Every branch builds a whole new state instead of editing the old one, so any field not
         * named here, errorCode included, falls back to its ToMeFMDState default.
         */
        override suspend fun emit(value: Resource<FMDLocationResponse?>) {
            val state = viewModel.fmdState
            when (value) {
                is Resource.Error -> {
                    state.value = ToMeFMDState(
                        loading = false,
                        errorCode = value.errorCode,
                        fmdResponse = null
                    )
                }

                is Resource.Loading -> {
                    state.value = ToMeFMDState(
                        loading = true,
                        fmdResponse = null
                    )
                }

                is Resource.Success -> {
                    // A Success whose data or inner response is null is not treated as an empty
                    // success; it is reported below with errorCode "-1" and loading cleared.
                    val response = value.data?.response
                    if (response != null) {
                        // The null checks run first and && stops at the first false, so the
                        // validator is only called when both coordinates are non-null.
                        val hasValidLocation =
                            response.driverCoordinates != null &&
                                    response.destinationCoordinates != null &&
                                    CoordinateValidator.areValidLocations(
                                        response.driverCoordinates,
                                        response.destinationCoordinates
                                    )

                        // Without valid coordinates loading is cleared and no shipment details are shown
                        if (hasValidLocation) {
                            state.value = ToMeFMDState(
                                loading = false,
                                fmdResponse = value.data
                            )
                        } else {
                            state.value = ToMeFMDState(
                                loading = false,
                                fmdResponse = null
                            )
                        }
                    } else {
                        state.value = ToMeFMDState(
                            loading = false,
                            errorCode = "-1",
                            fmdResponse = null
                        )
                    }
                }
            }
        }
    }

}
