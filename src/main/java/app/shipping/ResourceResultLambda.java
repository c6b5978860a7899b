/*
 * Callback that, depending on kind, either launches a coroutine that runs a captured callback in a
 * given scope, or turns a premium upgrade submit result into a new payment-method state. The
 * premium path builds a PremiumRenewalState from the resource's data, lets a non-empty error code
 * override the message, and publishes the state through the view model's mutable state. It then
 * either reports the failure or closes the active trace.
 */
package app.shipping;

import app.checkout3.ResourceState;
import app.nav.TraceSpan;
import app.premium.upgrade.PremiumUpgradeViewModel;
import app.ralvabex.PremiumRenewalState;
import app.ralvabex.RenewalEventHolder;
import com.galberio.mobile.android.util.Resource;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import premiumupgrade2.PremiumApiErrorReporter;
import androidx.compose.runtime.MutableState;
import app.util.StringChecks;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The kind selects whether to launch the callback or to publish a premium upgrade result.
public final class ResourceResultLambda implements Function0 {
    public final int kind;

    public final Object target;

    /**
     * For kind 0 this is the Function0 to run. For any other kind it is a Resource whose data must
     * be a non-null RenewalEventHolder, or the getters below throw.
     */
    public final Object payload;

    public ResourceResultLambda(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CoroutineLauncher.launch((CoroutineScope) this.target, null, null, new CrossDialogComposables.InvokeCallbackCoroutine((Function0) this.payload, null), 3);
                return (Object) Unit.INSTANCE;
            }
            default: {
                PremiumUpgradeViewModel premiumupgradeviewmodel = (PremiumUpgradeViewModel) this.target;
                Resource resource = (Resource) this.payload;
                PremiumRenewalState premiumrenewalstate = new PremiumRenewalState(0);
                // The event, the data state and the message all come from the holder first. The
                // error branch below can replace only the message and add the error code.
                premiumrenewalstate.setRenewalEvent(((RenewalEventHolder) resource.getData()).getRenewalEvent());
                premiumrenewalstate.setDataState(((RenewalEventHolder) resource.getData()).getDataState());
                premiumrenewalstate.message = ((RenewalEventHolder) resource.getData()).getMessage();
                if (StringChecks.isNotEmpty(resource.getErrorCode())) {
                    premiumrenewalstate.errorCode = resource.getErrorCode();
                    premiumrenewalstate.message = resource.getMessage();
                }
                MutableState paymentMethodMutable = premiumupgradeviewmodel.paymentMethodState;
                ResourceState resourcestate = (ResourceState) premiumupgradeviewmodel.paymentMethodStateReadOnly.getValue();
                // Calling getClass on a null current value throws NullPointerException, so the
                // read-only state must already hold a ResourceState before this path runs.
                resourcestate.getClass();
                ResourceState resourceState = new ResourceState(premiumrenewalstate);
                // The new state is published before the error check, so observers receive the
                // renewal state in both outcomes, with the error code and message included when
                // present.
                paymentMethodMutable.setValue(resourceState);
                // On failure the error is reported and the method returns without touching the
                // trace, so only the success path ends it.
                if (StringChecks.isNotEmpty(resource.getErrorCode())) {
                    PremiumApiErrorReporter.INSTANCE.reportPremiumSubmitApiFailure(resource.getErrorCode(), resource.getMessage());
                    return (Object) Unit.INSTANCE;
                }
                TraceContext.ActiveTraceCompanion companion = TraceContext.Companion;
                TraceContext activeTrace = companion.getActiveTrace();
                // Records a zero-length span, started and ended at once, and only when a trace is
                // active.
                TraceSpan traceSpan = activeTrace != null ? activeTrace.startSpan("Premium Upgrade Submit API Success") : null;
                if (traceSpan != null) {
                    traceSpan.end();
                }
                // The active trace is looked up a second time instead of reusing activeTrace, and
                // it is ended if present.
                TraceContext activeTrace2 = companion.getActiveTrace();
                if (activeTrace2 != null) {
                    activeTrace2.endTrace();
                }
                return (Object) Unit.INSTANCE;
            }
        }
    }
}
