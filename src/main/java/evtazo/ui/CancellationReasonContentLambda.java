/*
 * Redraws the reason dropdown: the arguments are captured once and passed to ReasonDropdown each
 * time Compose calls this function with a Composer. The second argument Compose passes is not
 * read.
 */
package evtazo.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.claims.evtazo.model.CancellationReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class CancellationReasonContentLambda implements Function2 {
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function0<Unit> $onDismiss;
    public final /* synthetic */ Function1<CancellationReason, Unit> $onReasonChange;
    public final /* synthetic */ String $otherText;
    public final /* synthetic */ CancellationReason $reason;

    /**
     * The final int is accepted but not stored, so callers cannot influence the mask passed on
     * later.
     */
    public /* synthetic */ CancellationReasonContentLambda(CancellationReason cancellationReason, Function1 function1, Modifier modifier, String str, Function0 function0, int i) {
        this.$reason = cancellationReason;
        this.$onReasonChange = function1;
        this.$modifier = modifier;
        this.$otherText = str;
        this.$onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask comes from the fixed value 1 rather than any captured value, and 0 is
        // passed as the last argument on every call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        EvtaZoComposables2Kt.ReasonDropdown(this.$reason, this.$onReasonChange, this.$modifier, this.$otherText, this.$onDismiss, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
