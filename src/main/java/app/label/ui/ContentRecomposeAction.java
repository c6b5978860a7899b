/*
 * Recomposition lambda that redraws LabelCreatedScreenKt.ChargesContent with a captured Function3
 * content slot and page state. The saved flags get bit 0 set first, so a stored 4 reaches
 * updateChangedFlags as 5.
 */
package app.label.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentRecomposeAction implements Function2 {

    public final Function3 content;

    public final LabelCreatedPageState pageState;

    /**
     * Supplied once at construction and reused on every invoke.
     */
    public final int chargeFlag;

    public ContentRecomposeAction(Function3 function3, LabelCreatedPageState labelCreatedPageState, int changedFlags) {
        this.content = function3;
        this.pageState = labelCreatedPageState;
        this.chargeFlag = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        LabelCreatedScreenKt.ChargesContent(this.content, this.pageState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.chargeFlag | 1));
        return Unit.INSTANCE;
    }
}
