/*
 * Replays an UploadDocumentsButton call with a captured callback as a composable body. Every
 * invocation passes the constant 1 through updateChangedFlags and ignores the incoming changed
 * value.
 */
package claims.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    /**
     * This is handed unchanged to UploadDocumentsButton and is not invoked here.
     */
    public final Function0 onAction;

    public ActionContent(int unused, Function0 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ClaimDetailsScreenKt.UploadDocumentsButton(onAction, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
