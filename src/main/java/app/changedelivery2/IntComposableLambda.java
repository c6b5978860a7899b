/*
 * Draws one of two composables that take no data, chosen by a stored case number: 0 shows the
 * title and any other value shows the empty-state content. Either way the composer comes from the
 * first argument. The second argument is unboxed as a non-null Integer and ignored, and the callee
 * receives updateChangedFlags(1).
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.changedelivery.ui2.EmptyStateKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntComposableLambda implements Function2 {

    /**
     * Set once by the constructor; only 0 selects the title.
     */
    public final int switching_field;

    public IntComposableLambda(int changed, int switchField) {
        this.switching_field = switchField;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ChangeDeliveryComposables.showTitle(composer, changedFlags);
                break;
            default:
                Composer emptyComposer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int emptyFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EmptyStateKt.EmptyStateContent(emptyComposer, emptyFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
