/*
 * Composable callback that runs SyncUserFlags for the captured page state, forwarding the stored
 * changed mask with its lowest bit set. For a stored mask of 4, the value handed to
 * updateChangedFlags is 5.
 */
package address.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.label.ui.LabelCreatedPageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda implements Function2 {
    public final LabelCreatedPageState state;
    public final int changed;

    public StateUpdateLambda(LabelCreatedPageState labelCreatedPageState, int i) {
        this.state = labelCreatedPageState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        LabelCreatedScreenKt.SyncUserFlags(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
