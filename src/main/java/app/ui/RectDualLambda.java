/*
 * Plays two unrelated roles, chosen by constructor. Built from a ComposeLabel, it sets kind 0 and
 * replays ComposeElementsKt.ItemColumn, returning Unit. Built from a TextInclusionStrategy, it
 * sets kind 1 and tests two rectangles.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import android.graphics.RectF;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.text.TextInclusionStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RectDualLambda implements Function2 {
    public final int kind;
    public final Object target;

    public RectDualLambda(app.ui.state.ComposeLabel composeLabel, int i) {
        this.kind = 0;
        this.target = composeLabel;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                ComposeElementsKt.ItemColumn((app.ui.state.ComposeLabel) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Both arguments must be RectF. Each is converted to a Compose Rect, and the
                // strategy's boolean answer is returned boxed, unlike kind 0, which returns Unit.
                return ((TextInclusionStrategy) this.target).isIncluded(RectHelper_androidKt.toComposeRect((RectF) obj), RectHelper_androidKt.toComposeRect((RectF) obj2));
        }
    }

    public RectDualLambda(TextInclusionStrategy rectFunction) {
        this.kind = 1;
        this.target = rectFunction;
    }
}
