/*
 * Function2 that picks its composable by kind and reads its argument from the one stored target.
 * Kind 0 treats target as a String and renders ActionCard; any other kind treats it as a Function0
 * and renders ValroRenSection with it as the download-form click handler.
 */
package claims.details.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.accounts.list.ValroRenScreens;

public final class SwitchedComposableLambda implements Function2 {
    public final Object target;
    public final int kind;

    /**
     * target's type has to match kind: a String for 0 and a Function0 otherwise, or the cast in
     * invoke throws.
     */
    public SwitchedComposableLambda(int dummy, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch forwards the same Composer and a mask built from the constant 1.
        switch (kind) {
            case 0:
                String str = (String) target;
                ((Integer) obj2).getClass();
                ClaimDetailsComposables.ActionCard(str, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function0 onClickDownloadForm = (Function0) target;
                ((Integer) obj2).getClass();
                ValroRenScreens.ValroRenSection(onClickDownloadForm, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
