package app.payment.charges;

import androidx.compose.runtime.Composer;

import app.labelpage.LabelCreatedPageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * A composable Function2 that renders LabelResponseHandler for the stored page state. It builds
 * the changed mask from the stored actionHandler value.
 */
public final class ComposableLambdaWithInt implements Function2{

    public final LabelCreatedPageState state;
    public final int $actionHandler;
    public ComposableLambdaWithInt(LabelCreatedPageState state, int actionHandler) {
        this.state = state;
        $actionHandler = actionHandler;
    }

    public Object invoke(Object v0, Object v1) {
        Composer composer = (Composer) v0;
        ((Integer) v1).intValue();
        // Setting bit 0 before conversion turns an actionHandler of 6 into 7, for example.
        int changed = RecomposeScopeImplKt.updateChangedFlags($actionHandler|1);
        LabelCreatedScreenKtKt.LabelResponseHandler(state, composer, changed);
        return Unit.INSTANCE;
    }
}
