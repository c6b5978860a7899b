/*
 * Error callback for the save flow: it publishes a SaveObbeDorState built from the resource's data
 * state, error code and message into locationDetailsState, then reports the error with the span
 * held in the shared ref.
 */
package app.delivery3

import selrirel.async.StateHolder
import app.core.SaveObbeDorResultState
import app.core.SaveObbeDorState
import app.hold.HoldErrorReporter
import app.nav.TraceSpan
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref

internal class ErrorReportAction(private val resource: Resource<*>, private val viewModel: DeliveryLocationViewModel, private val ref: Ref.ObjectRef<*>) : () -> Unit {
    override fun invoke() {
        viewModel.locationDetailsState.value = StateHolder(SaveObbeDorState().also {
            it.dataState = (resource.data as SaveObbeDorResultState).dataState
            it.errorCode = resource.errorCode
            it.message = resource.message
        })
        // A null error code or message is passed as an empty string, and a null span is passed on
        // as null.
        HoldErrorReporter.reportRescheduleRedirectError(ref.element as TraceSpan?, resource.errorCode ?: "", resource.message ?: "")
    }
}
