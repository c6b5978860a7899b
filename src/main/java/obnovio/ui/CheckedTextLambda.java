/*
 * Recompose lambda that redraws ObnoVioScreenKt.StatusText with the captured text and checked
 * flag, passing updateChangedFlags(1) and the composer ahead of the two values.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckedTextLambda implements Function2 {
    public final boolean checked;
    public final String text;

    /**
     * The int between text and checked is ignored. The incoming changed value is also discarded.
     */
    public CheckedTextLambda(String text, int i, boolean checked) {
        this.text = text;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ObnoVioScreenKt.StatusText(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.text, this.checked);
        return Unit.INSTANCE;
    }
}
