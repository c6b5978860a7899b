/*
 * Runs one of three follow-up actions chosen by kind, reading its inputs from first and second.
 * Kind 0 turns a pair of Resources into a Resource.Error holding a SurePostState marked ERROR.
 * Kind 1 sends the not-eligible Manage BMA analytics event and passes false to the store locator's
 * dialog callback. Any other kind, including kind 2 from the secondary constructor, publishes a
 * payment error state to the saved card view model and records the failure on a payment type
 * trace. Inputs must match the kind or the casts throw.
 */
package app.preferences.taldarel

import app.checkout3.PaymentMethodState
import app.nav.Logger2 as Logger
import app.nav.Logger2
import app.nav.NoopTraceSpan
import app.nav.TraceFactory
import app.nav.TraceSpan
import reporting.ErrorReporter
import app.payment.cards2.SavedCardListViewModel
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import tracing.TraceContext
import app.util.AnalyticsFlags
import app.support.AnalyticsMapper
import app.util.LoggerUtil
import app.util.StringExtensions
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostResponseDataModel
import com.galberio.mobile.android.util.Resource
import analytics2.AnalyticsEvent
import java.util.Locale
import logformat.MessageBuilder
import org.json.JSONObject
import app.checkout3.DeliveryFormState
import paymenttype.PaymentTypeResult
import store.StoreViewModel
import storelocator.StoreLocatorEvents
import app.support.Analytics
import app.screen.compose.DataStateHolder as BaseState
import upgradestate.SurePostState

class UpgradeActionRunner(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // first supplies the response data and second the error details; the data may be
                // null, but a non-null value of another type makes the cast throw.
                val resource = first as Resource<*>
                val errorResource = second as Resource<*>
                val state: DataStateHolder = SurePostState(resource.data as SurePostResponseDataModel?)
                // The state gets the second resource's message and error code before it is
                // wrapped, so the state and the Error carry the same values.
                state.dataState = DataState.ERROR
                state.message = errorResource.message
                state.errorCode = errorResource.errorCode
                return Resource.Error(
                    errorResource.responseCode, state, errorResource.message,
                    errorResource.errorCode
                )
            }
            1 -> {
                val viewModel = first as StoreViewModel
                val events = second as StoreLocatorEvents
                // Built from the current user data, which may be null; the same attribute map
                // feeds both event sends.
                val attributes = AnalyticsMapper.buildEventAttributes(
                    viewModel.userDataState.value as UserDataPreference?, "HomePage/ManageMelroNix",
                    "Northwind Shop - Manage BMA - Account not eligible popup-Manage BMA cta", "ManageMelroNix"
                )
                // The same event is sent to LanvoTro, then to the shared analytics instance
                // only when the flag is enabled.
                LanvoTro.sendEvent(
                    72, "Northwind Shop - Manage BMA - Account not eligible popup-Manage BMA cta",
                    JSONObject(attributes)
                )
                if (AnalyticsFlags.enabled) {
                    val event = AnalyticsEvent(
                        "Northwind Shop - Manage BMA - Account not eligible popup-Manage BMA cta",
                        attributes
                    )
                    val eventMap = Analytics.eventMap
                    val analytics = Analytics.getInstance()
                    // A null instance skips only the tracking; the log and the dialog callback
                    // below still run.
                    if (analytics != null) {
                        analytics.track(event)
                    }
                }
                Logger2.logger2("Northwind Shop - Manage BMA - Account not eligible popup-Manage BMA cta").log()
                events.onNotEligibleDialogChange.invoke(false)
                return Unit
            }
            else -> {
                val viewModel = second as SavedCardListViewModel
                val resource = first as Resource<*>
                val formState: BaseState = DeliveryFormState(0)
                // The resource data must be a non-null PaymentTypeResult or these casts throw; the
                // error code comes from the resource itself, not from the data.
                formState.errorMessage = (resource.data as PaymentTypeResult).message
                formState.updateDataState((resource.data as PaymentTypeResult).dataState)
                formState.errorCode = resource.errorCode
                val cardState = viewModel.selectedCardDetailState
                // Published before any tracing, so the view model gets the error state even when
                // no trace is recorded.
                cardState.value = PaymentMethodState(formState)
                val traceContext = TraceContext.getInstance()
                var itemTrace: TraceSpan? = null
                // A span exists only when a trace context and its root trace are both present.
                // When traces are off or the root is a NoopTraceSpan, the no-op span is used.
                // Without a context or a root, itemTrace stays null and all three trace steps
                // below are skipped.
                if (traceContext != null) {
                    val tag = TraceContext.TAG
                    LoggerUtil.debugLog(
                        tag,
                        MessageBuilder.concat(
                            "Parent Trace = ", traceContext.rootTrace, tag, "Trace Item With Parent = ",
                            "Payment Type Request"
                        )
                    )
                    val rootTrace = traceContext.rootTrace
                    if (rootTrace != null) {
                        val loggerTag = Logger2.tag
                        if (Logger.tracesEnabled.get() && rootTrace !is NoopTraceSpan) {
                            itemTrace = TraceFactory.startChildTrace("Payment Type Request", rootTrace)
                        } else {
                            itemTrace = NoopTraceSpan.INSTANCE
                        }
                    }
                }
                if (itemTrace != null) {
                    val errorCode = (resource.data as PaymentTypeResult).errorCode
                    // A null error code or a null parse result gives -1; for example, a null
                    // errorCode leads to setError(-1, "Payment Type Request Error").
                    val parsed = if (errorCode != null) StringExtensions.parseDigits(errorCode) else null
                    val intValue = parsed ?: -1
                    itemTrace.setError(intValue, "Payment Type Request Error")
                }
                if (itemTrace != null) {
                    var message = (resource.data as PaymentTypeResult).message
                    // A null or empty message becomes "FAILED", so the report never carries empty
                    // text, while "Card declined" passes through unchanged.
                    if (message == null) {
                        message = ""
                    }
                    if (message.length == 0) {
                        message = "failed".uppercase(Locale.ROOT)
                    }
                    ErrorReporter.reportError(itemTrace, message, "Payment Type Request Error")
                }
                // Stopped last, after the error code and report are attached.
                if (itemTrace != null) {
                    itemTrace.stopTrace()
                }
                return Unit
            }
        }
    }

    /**
     * Uses kind 2, storing the resource as first and the view model as second.
     */
    constructor(viewModel: SavedCardListViewModel, resource: Resource<*>) : this(2, resource, viewModel)
}
