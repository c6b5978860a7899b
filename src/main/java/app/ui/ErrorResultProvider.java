/*
 * A no-argument callback whose action depends on kind: dismiss a snackbar, turn a failed submit
 * resource into an error result, or record a cancel and navigate back.
 */
package app.ui;

import androidx.compose.material3.SnackbarData;

import tracing.TraceContext;
import app.deliveraddress.SubmitDcoState;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import androidx.navigation.NavHostController;

import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorResultProvider implements Function0 {
    public final /* synthetic */ int kind;
    // Captured callback / target.
    public final /* synthetic */ Object source;

    public ErrorResultProvider(Object source, int kind) { this.kind = kind; this.source = source; }

    /**
     * Kind 1 reads the SubmitDCOResponse from the source Resource, uses an empty one when it is
     * null, wraps it in a SubmitDcoState marked ERROR and returns a Resource.Error. The other
     * kinds return Unit. The default branch tracks the cancel event and finishes tracing only when
     * a TraceContext instance exists, then pops the back stack in every case.
     */
    @Override
    public final Object invoke() { switch (kind) { case 0: { ((SnackbarData) source).dismiss(); return Unit.INSTANCE; } case 1: { SubmitDCOResponse data = (SubmitDCOResponse) ((Resource) this.source).getData(); if (data == null) { data = new SubmitDCOResponse(); } DataStateHolder holder = new SubmitDcoState(data); holder.setDataState(DataState.ERROR); return new Resource.Error<>(null, holder, null, null); } default: { NavHostController navController = (NavHostController) this.source; TraceContext traceContext = TraceContext.Companion.getInstance(); if (traceContext != null) { traceContext.trackEvent("Cancel Button Clicked"); } if (traceContext != null) { traceContext.finish(); } navController.popBackStack(); return Unit.INSTANCE; } } }
}
