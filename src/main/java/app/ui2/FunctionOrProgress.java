/*
 * Either runs a wrapped callback and returns Unit (kind 0) or, for any other kind, returns the
 * confirmation progress as a boxed Float.
 */
package app.ui2;

import com.galberio.mobile.android.claims.createclaim.model.ConfirmationUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class FunctionOrProgress implements Function0 {
    public final int kind;
    public final Object target;

    public FunctionOrProgress(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                // Progress clamped to [0, 1]; NaN or infinite counts as 0
                float progress = ((ConfirmationUiState) target).getProgress();
                // For example, 1.4 returns 1.0, -0.2 returns 0.0, and 0.5 is returned unchanged.
                return !Float.isNaN(progress) && !Float.isInfinite(progress)
                        ? RangesKt.coerceIn(progress, 0.0F, 1.0F) : 0.0F;
        }
    }
}
