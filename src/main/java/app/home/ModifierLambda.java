/*
 * Replays one of two composables chosen by kind. Kind 0 draws a filled action button with target
 * as its Modifier and a fixed bitmask of 7. Any other kind shows a confirm dialog with target as
 * its Function0 and a fixed bitmask of 1.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final int kind;
    /**
     * Its type must match kind: a Modifier for 0, a Function0 otherwise.
     */
    public final Object target;

    /**
     * The changed parameter is not stored, and each branch supplies its own constant.
     */
    public ModifierLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                SearchComposables.FilledActionButton((Modifier) this.target, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                app.login.ui3.ConfirmDialog.showConfirmDialog((Function0) this.target, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
