/*
 * Recompose lambda that re-runs ObnoVioScreenKtKt.ConsentCheckbox with the checked, enabled and
 * error flags and both callbacks captured at construction, so each recomposition redraws the
 * checkbox from the same inputs.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanContentLambda implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final boolean isError;
    public final Function0 onClick;
    public final Function1 onCheckedChange;

    /**
     * onCheckedChange comes before onClick here, matching the argument order ConsentCheckbox
     * receives. The trailing int is accepted but not stored, and invoke reads and discards its
     * changed argument.
     */
    public BooleanContentLambda(boolean checked, boolean enabled, boolean isError, Function1 onCheckedChange, Function0 onClick, int i) {
        this.checked = checked;
        this.enabled = enabled;
        this.isError = isError;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1) whatever the incoming changed value is.
        ObnoVioScreenKtKt.ConsentCheckbox(this.checked, this.enabled, this.isError, this.onCheckedChange, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
