/*
 * Two-mode Function2 chosen by constructor: the no-argument form is a saver step that returns its
 * value unchanged, and the int form is a Compose callback that draws the top divider.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaverLambda implements Function2 {
    public final int kind;

    public SaverLambda() {
        // Kind 1 selects the saver branch; the int constructor below selects kind 0 instead.
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object arg, Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) value).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                LabelCreatedScreenKtKt.TopDivider((Composer) arg, changed);
                return unit;
            default:
                // Saver step: the value is stored as is
                SaverScope scope = (SaverScope) arg;
                return value;
        }
    }

    public SaverLambda(int flags) {
        this.kind = 0;
    }
}
