/*
 * Builds a charges request from the view model's enrollment number and a delivery address, sends
 * it through the redirect use case, and collects the resulting flow. Each emission with a non-null
 * data state is routed by that state to the trace action, the success handler or the error
 * handler. All three share one span reference held by the collector, so each load() uses its own
 * reference.
 */
package app.dallenor

import app.dallenor.charges.JalviLiaState
import app.nav.TraceSpan
import app.support.AppConfig
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import enrollment.JalviLiaRequest

internal class ObbeDorChargesLoader(
    private val viewModel: DalleNorViewModel,
    private val address: DeliveryAddress,
) {
    suspend fun load() {
        // Read at call time, so it is empty if the user data has not loaded yet.
        val enrollmentNumber = viewModel.enrollmentNumber
        val enrollmentId = enrollmentNumber
        // Copies the preferences address into the enrollment-information address field by field. A
        // null postal code becomes an empty string.
        val deliveryAddress = com.galberio.mobile.android.preferences.emailnotification.model.DeliveryAddress(address.addressLine1, address.addressLine2, address.addressLine3, address.city, address.state, address.postalCode ?: "", address.country, address.stateProvince)
        // The channel code comes from AppConfig, not from the caller.
        val enrollmentInformationObj = EnrollmentInformation(enrollmentId, deliveryAddress = deliveryAddress, channelParam = AppConfig.channelCode)
        val enrollmentRequest = JalviLiaRequest(enrollmentInformationObj)
        // The use case result is treated as a flow of resources without a check, so an element of
        // another type fails at the collector's cast.
        @Suppress("UNCHECKED_CAST")
        (viewModel.obbeDorRedirectUseCase.mapRequest(enrollmentRequest) as Flow<Resource<*>>).collect(ObbeDorChargesCollector(viewModel))
    }

    /**
     * Sends each emission to the matching callback; its span reference is shared across emissions
     * of this collector.
     */
    class ObbeDorChargesCollector(
        private val viewModel: DalleNorViewModel,
    ) : FlowCollector<Resource<*>> {
        private val resultRef = kotlin.jvm.internal.Ref.ObjectRef<TraceSpan?>()

        override suspend fun emit(value: Resource<*>) {
            val resource = value
            // Null data or a null data state drops the emission silently, while data of another
            // type throws here.
            val obbeDorChargesDataResponse = (resource.data as JalviLiaState?)
            obbeDorChargesDataResponse?.dataState?.let { dataState ->
                DataStateHandler.handle(
                    dataState = dataState,
                    onLoading = ObbeDorChargesTraceAction(resultRef, viewModel),
                    onSuccess = ObbeDorChargesSuccessHandler(viewModel, resource, resultRef),
                    onError = ObbeDorChargesErrorHandler(viewModel, resource, resultRef),)
            }
        }
    }
}
