/*
 * Turns a finished location-details Resource into view-model state and closes its trace span. For
 * DeliveryLocationViewModel it publishes an error state into obbeDorState and records the error.
 * For SelriRelViewModel it publishes the details, fills address fields from the returned
 * locations, and then logs either success or an error, depending on the response message. The span
 * comes from the shared ref, which LocationDetailsRefreshAction sets during loading.
 */
package app.delivery3

import selrirel.CompleteGetLocationDetailsState
import selrirel.async.StateHolder
import selrirel.presentation.SelriRelViewModel
import app.location2.RetailLocationMapper
import app.nav.TraceSpan
import reporting.ErrorReporter
import app.support.parseDigits
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import locationdetails.LocationDetailsState
import tracing.TraceContext

/**
 * One handler for two view models, chosen by caseId: 0 is the DeliveryLocationViewModel error
 * path, 1 is the SelriRelViewModel result path.
 */
internal class LocationDetailsHandler private constructor(private val viewModel: Any, private val resource: Resource<*>, private val ref: Ref.ObjectRef<*>, private val caseId: Int) : () -> Unit {
    /**
     * Selects the DeliveryLocationViewModel branch.
     */
    constructor(resource: Resource<*>, viewModel: DeliveryLocationViewModel, ref: Ref.ObjectRef<*>) : this(viewModel, resource, ref, 0)

    /**
     * Selects the SelriRelViewModel branch.
     */
    constructor(viewModel: SelriRelViewModel, resource: Resource<*>, ref: Ref.ObjectRef<*>) : this(viewModel, resource, ref, 1)

    override fun invoke() {
        when (caseId) {
            0 -> { // DeliveryLocationViewModel error branch
                (viewModel as DeliveryLocationViewModel).obbeDorState.value = StateHolder(CompleteGetLocationDetailsState().also {
                    // These casts throw if the resource data is not a LocationDetailsState.
                    it.dataState = (resource.data as LocationDetailsState).dataState
                    it.message = resource.message
                    it.errorCode = resource.errorCode
                })
                (ref.element as TraceSpan?)?.recordError(resource.errorCode?.parseDigits() ?: -1, "Get Alternate Location Details Request Error")
                (ref.element as TraceSpan?)?.let { ErrorReporter.report(it, (resource.message ?: "").ifEmpty { "failed".uppercase() }, "Get Alternate Location Details Request Error") }
                // Before this, the error was recorded with code -1 when errorCode is null, and
                // reported with "FAILED" when the message is null or empty; the span is ended only
                // if a trace context is current.
                TraceContext.current()?.let { TraceContext.endSpan(ref.element as TraceSpan?) }
            }
            else -> { // SelriRelViewModel success/else branch
                (viewModel as SelriRelViewModel).run {
                    // The details state is published before any address field changes, whatever
                    // the response message is.
                    deliveryOptionsMutableState.value = StateHolder(CompleteGetLocationDetailsState().also {
                        it.locationDetailsResponse = (resource.data as LocationDetailsState).details
                        it.dataState = (resource.data as LocationDetailsState).dataState
                        it.message = (resource.data as LocationDetailsState).message
                    })
                    val data = resource.data as LocationDetailsState
                    // Only a "SUCCESS" message updates addresses. One location fills address; two
                    // fill address from the first entry and originalAddress from the second. Any
                    // other count, including zero or null, leaves both untouched.
                    if (data.details?.response?.message == "SUCCESS") {
                        when {
                            data.details?.locationDetails?.size == 1 -> {
                                address = data.details?.locationDetails?.get(0)?.let { RetailLocationMapper.toSelriRelAddress(it) }
                            }
                            data.details?.locationDetails?.size == 2 -> {
                                address = data.details?.locationDetails?.get(0)?.let { RetailLocationMapper.toSelriRelAddress(it) }
                                originalAddress = data.details?.locationDetails?.get(1)?.let { RetailLocationMapper.toSelriRelAddress(it) }
                            }
                        }
                        // On success endSpan runs here and again below, with the same span, after
                        // complete().
                        if (TraceContext.current() != null) TraceContext.endSpan(ref.element as TraceSpan?)
                    }

                    // This repeats the test above, so null details or any message other than
                    // "SUCCESS" takes the error branch.
                    if (data.details?.response?.message == "SUCCESS") {
                        TraceContext.current()?.logEvent("Get Alternate Location Details API Success")
                        TraceContext.current()?.complete()
                        if (TraceContext.current() != null) TraceContext.endSpan(ref.element as TraceSpan?)
                    } else {
                        (ref.element as TraceSpan?)?.recordError(data.errorCode?.parseDigits() ?: -1, "Get Alternate Location Details Request Error")
                        (ref.element as TraceSpan?)?.let { ErrorReporter.report(it, (data.message ?: "").ifEmpty { "failed".uppercase() }, "Get Alternate Location Details Request Error") }
                        // This branch takes the code and message from the LocationDetailsState,
                        // whereas the delivery branch takes them from the Resource.
                        TraceContext.current()?.let { TraceContext.endSpan(ref.element as TraceSpan?) }
                    }
                }
            }
        }
    }
}
