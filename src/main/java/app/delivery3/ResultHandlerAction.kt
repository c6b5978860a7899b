/*
 * A two-case callback whose three untyped arguments are cast according to caseId. Case 0 publishes
 * a RemoveDalleNorState built from a save-success Resource into removeHoldState, then either
 * reports an error or logs success and ends the span held in the ref. Any other caseId treats the
 * arguments as a URL state, a Context and an open flag: it opens the URL with ACTION_VIEW and then
 * clears the flag.
 */
package app.delivery3

import selrirel.async.StateHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.core.RemoveDalleNorState
import app.core.SaveObbeDorSuccessState
import app.di.LogHelper
import app.hold.HoldErrorReporter
import app.nav.TraceSpan
import app.support.Logger2
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import tracing.TraceContext

/**
 * The argument order is fixed for each case; passing the wrong types throws ClassCastException in
 * invoke.
 */
internal class ResultHandlerAction(private val first: Any, private val second: Any, private val third: Any, private val caseId: Int) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> { // DeliveryLocationViewModel param, Resource param, ref span param
                (first as DeliveryLocationViewModel).run {
                    removeHoldState.value = StateHolder(RemoveDalleNorState().also {
                        it.dataState = ((second as Resource<*>).data as SaveObbeDorSuccessState).dataState
                        // A null response keeps the new state's default response.
                        it.response = ((second as Resource<*>).data as SaveObbeDorSuccessState).response ?: it.response
                        it.errorCode = (second as Resource<*>).errorCode
                        it.message = (second as Resource<*>).message
                    })
                    val responseMsg = ((second as Resource<*>).data as SaveObbeDorSuccessState).response?.response?.message
                    // An error is reported only when the message is non-empty and not "SUCCESS";
                    // for example, an empty or null message goes to the success branch.
                    if (responseMsg != "SUCCESS" && (((second as Resource<*>).data as SaveObbeDorSuccessState).response?.response?.message?.isNotEmpty() == true)) {
                        HoldErrorReporter.reportRemoveDalleNorError((third as Ref.ObjectRef<*>).element as TraceSpan?, (second as Resource<*>).errorCode ?: "", (second as Resource<*>).message ?: "")
                    } else {
                        TraceContext.current()?.logEvent("Remove Delivery Hold Options API Success")
                        TraceContext.current()?.complete()
                        if (TraceContext.current() != null) TraceContext.endSpan((third as Ref.ObjectRef<*>).element as TraceSpan?)
                    }
                }
            }
            else -> { // Context, Url, Boolean interactions via MutableState
                val isOpenState = third as MutableState<Boolean>
                val urlState = first as MutableState<*>
                val ctx = second as Context
                Logger2.logDebug("HyperlinkExitAlert: Continue clicked for URL: ${urlState.value}")
                try {
                    // A launch failure, such as no activity for the intent or a non-String URL, is
                    // caught and only logged.
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlState.value as String)))
                } catch (e: Exception) {
                    LogHelper.logMessage("Error opening hyperlink URL: ", e.message)
                }
                // The flag is cleared whether or not the launch succeeded.
                isOpenState.value = false
            }
        }
    }
}
