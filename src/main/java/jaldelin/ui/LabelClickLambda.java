/*
 * Wraps a label text and a click callback so ActionButton can be redrawn with them on
 * recomposition; both are fixed at construction.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreenKt#ActionButton(String, Function0, Composer, int)}.
 * Passes the captured label and onClick.
 */
public final class LabelClickLambda implements Function2<Composer, Integer, Unit> {

    /**
     * Holds the constructor's labelId string as given; it goes straight to ActionButton as the
     * label.
     */
    public final String label;
    public final Function0 onClick;

    public LabelClickLambda(String labelId, Function0 onClick, int changedFlags) {
        this.label = labelId;
        this.onClick = onClick;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreenKt.ActionButton(label, onClick, composer, u);
        return Unit.INSTANCE;
    }
}
