/*
 * Handles a failed USPS request. It boxes a TrackingData built from the resource's error code,
 * message and data state into the shared ref and copies it into evvaRen. It then reports to the
 * current trace and ends it.
 */
package app.evvaren

import com.galberio.mobile.android.util.Resource
import tracing.TraceContext
import uspsdata.ResponseWrapper
import uspsdata.TrackingData
import kotlin.jvm.internal.Ref

internal class UspsErrorHandler(
    private val stateRef: Ref.ObjectRef<Any?>,
    private val viewModel: EvvaRenViewModel,
    private val resource: Resource<*>
) : () -> Unit {
    override fun invoke() {
        stateRef.element = TrackingData().apply {
            errorCode = resource.errorCode
            message = resource.message
            updateDataState((resource.data as ResponseWrapper).dataState)
        }
        viewModel.evvaRenMutable.value = viewModel.evvaRen.value.copy(stateRef.element as TrackingData)
        // A null statusCode is reported as -1, and each trace call is skipped when no trace is
        // current.
        TraceContext.current()?.reportError((stateRef.element as TrackingData).statusCode ?: -1, "USPS Tracking Request Error")
        TraceContext.current()?.reportException("USPS Tracking Request Error", Throwable((stateRef.element as TrackingData).message))
        TraceContext.current()?.end()
    }
}
