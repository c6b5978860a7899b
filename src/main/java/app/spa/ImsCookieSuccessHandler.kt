/*
 * Runs one of two success-side actions chosen by kind. Kind 0, built by ImsCookieFlowCollector,
 * stores a session cookie made from the response's IMS cookie value in AppConfig. It then
 * publishes the startup model on bannerState with a SUCCESS default and logs success. Any other
 * kind treats viewModel as an ObjectRef and resource as a DalleNorViewModel: it opens a trace span
 * for the remove delivery hold request when a trace context exists, hands the span back through
 * the ref and publishes a loading state.
 */
package app.spa

import app.checkout3.ResourceState
import app.core.RemoveDalleNorState
import app.nav.Logger2
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.TraceLog
import selrirel.async.StateHolder
import com.galberio.mobile.android.util.Resource
import dallenor.DalleNorViewModel
import ims.StartupModelHolder
import app.state3.ImsCookieData
import kotlin.jvm.internal.Ref
import session.buildSessionCookie
import tracing.TraceContext
import viewtext.joinTraceMessage

// kind 0 handles a successful IMS cookie response; any other kind starts the remove-delivery-hold trace and loading state.
class ImsCookieSuccessHandler(private val kind: Int, private val viewModel: Any?, private val resource: Any?) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm_ = viewModel as CountrySelectionViewModel
                val response = resource as Resource<*>
                val scope = AppConfig
                // A missing cookie value becomes an empty string, so setImsCookie is still
                // called even when the response carries no cookie.
                scope.setImsCookie(buildSessionCookie((response.data as ImsCookieData?)?.startupModel?.postLoginCookieResponse?.imsCookieValue.orEmpty()))
                val bannerStateHolder = StartupModelHolder()
                // data is null when the response carries no startup model, but the banner still
                // receives a data state.
                bannerStateHolder.data = (response.data as ImsCookieData?)?.startupModel
                bannerStateHolder.dataState =
                    (response.data as ImsCookieData?)?.dataState ?: DataState.SUCCESS
                vm_.bannerState.value
                vm_.bannerState.value = ResourceState(bannerStateHolder)
                Logger2.create("Startup ImsCookie API Success").log()
            }
            else -> {
                val traceRef = viewModel as Ref.ObjectRef<Any?>
                val holdViewModel = resource as DalleNorViewModel
                // span stays null when there is no current trace context or the context has no
                // parent span, and the ref then receives null.
                var span: Any? = null
                val context = TraceContext.current()
                if (context != null) {
                    val tag = TraceContext.TAG
                    TraceLog.debug(
                        tag,
                        joinTraceMessage(
                            "Parent Trace = ", context.parentSpan, tag, "Trace Item With Parent = ",
                            "Remove Delivery Hold Options Request"
                        )
                    )
                    val parent = context.parentSpan
                    if (parent != null) {
                        // A real child span is created only when tracing is enabled and the parent
                        // is not a no-op span; otherwise the shared NoopTraceSpan is stored, so a
                        // span object is returned whenever a parent exists.
                        span = if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) {
                            TraceFactory.childSpan("Remove Delivery Hold Options Request", parent)
                        } else {
                            NoopTraceSpan.INSTANCE
                        }
                    }
                }
                // Writing through the ref hands the span back to whoever built this callback,
                // since invoke itself returns nothing.
                traceRef.element = span
                val holdState = RemoveDalleNorState()
                // LOADING is set unconditionally here, unlike kind 0, which lets the response's
                // own data state take precedence.
                holdState.dataState = DataState.LOADING
                holdViewModel.currentRemoveHoldState.value
                holdViewModel.removeHoldState.value = StateHolder(holdState)
            }
        }
    }
}
