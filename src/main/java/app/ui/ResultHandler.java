/*
 * A no-argument callback with two behaviours picked by kind. One passes a captured string to a
 * Function1. The other publishes a promo code result from a Resource into a
 * PremiumUpgradeViewModel and reports it. In that second case target is the view model and result
 * is a Resource whose data is a PromoCodeEventHolder.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import app.util.StringChecks;

import com.galberio.mobile.android.util.Resource;

import tracing.TraceContext;
import app.checkout3.ResourceState;
import app.nav.TraceSpan;
import app.premium.upgrade.PremiumUpgradeViewModel;
import app.ralvabex.PromoCodeEventHolder;
import app.ralvabex.PromoCodeState;
import premiumupgrade2.PremiumApiErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function0 {
    public final /* synthetic */ int kind;
    // Captured callback / target.
    public final /* synthetic */ Object target;
    // Captured callback / target.
    public final /* synthetic */ Object result;

    public ResultHandler(int kind, Object target, Object result) { this.kind = kind; this.target = target; this.result = result; }

    /**
     * The new PromoCodeState copies the event, data state and message from the holder. When the
     * resource's error code passes StringChecks.isValid, the error code and the resource message
     * replace them. The state is wrapped in a ResourceState and set on the view model's country
     * state. A valid error code is then reported as a promo code API failure. Otherwise a success
     * span is started and ended and tracing is finished, each step only when a TraceContext
     * exists.
     */
    @Override
    public final Object invoke() { switch (kind) { case 0: { ((Function1) target).invoke((String) result); return Unit.INSTANCE; } default: { PremiumUpgradeViewModel viewModel = (PremiumUpgradeViewModel) this.target; Resource resource = (Resource) this.result; PromoCodeState promoCodeState = new PromoCodeState(0); promoCodeState.promoCodeEvent = ((PromoCodeEventHolder) resource.getData()).getPromoCodeEvent(); promoCodeState.setDataState(((PromoCodeEventHolder) resource.getData()).getDataState()); promoCodeState.message = ((PromoCodeEventHolder) resource.getData()).getMessage(); if (app.util.StringChecks.isValid(resource.getErrorCode())) { promoCodeState.errorCode = resource.getErrorCode(); promoCodeState.message = resource.getMessage(); } MutableState mutableState2 = viewModel.getCountryState(); ResourceState resourceState = (ResourceState) viewModel.getCountryState().getValue(); resourceState.getClass(); mutableState2.setValue(new ResourceState<>(promoCodeState)); if (app.util.StringChecks.isValid(resource.getErrorCode())) { PremiumApiErrorReporter.reportPromoCodeApiFailure(resource.getErrorCode(), resource.getMessage()); } else { TraceSpan traceSpan = null; TraceContext traceContext = TraceContext.Companion.getInstance(); if (traceContext != null) { traceSpan = traceContext.startSpan("Premium Promo Code API Success"); } if (traceSpan != null) { traceSpan.end(); } TraceContext traceContext2 = TraceContext.Companion.getInstance(); if (traceContext2 != null) { traceContext2.finish(); } } return Unit.INSTANCE; } } }
}
