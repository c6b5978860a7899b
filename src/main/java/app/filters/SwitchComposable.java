/*
 * Holds a Function0 and an int selector, and on invoke picks one of two composables to call with
 * that callback and the given Composer, using updateChangedFlags(1) as the changed value and
 * returning Unit either way.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.login.ui3.LoginScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchComposable implements Function2 {
    public final int kind;
    public final Function0 onAction;

    /**
     * Only the second int is kept, as kind; the first is discarded.
     */
    public SwitchComposable(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 calls FilterScreen.filterHeader; every other value, negatives included, calls
        // LoginScreenKt.showClickableText with the same callback.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                FilterScreen.filterHeader(this.onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                LoginScreenKt.showClickableText(this.onAction, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
