/*
 * Stores three callbacks and passes them to SimpleConfirmationDialog whenever the composable body
 * runs. On every call the constant 433 goes through updateChangedFlags, whatever changed holds.
 */
package claims.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for SimpleConfirmationDialog; the callback order must match that function's
 * parameters.
 */
public final class ActionGroupContent implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;

    /**
     * Constructor order equals field order equals the callee's order. All three are Function0, so
     * swapping arguments would silently swap the dialog's actions.
     */
    public ActionGroupContent(Function0 onFirst, Function0 onSecond, Function0 onThird, int unused) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flag value is fixed and does not follow the changed argument, so every recomposition
        // passes the same result.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(433);
        ClaimDetailsScreenKt.SimpleConfirmationDialog(onFirst, onSecond, onThird, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
