/*
 * One Function0 whose action depends on kind: 0 calls the wrapped Function0, and any other value
 * treats target as a NavHostController and navigates up.
 */
package claims.details.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class DispatchAction implements Function0 {
    public final Object target;
    public final int kind;

    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // A kind that does not match the stored target's type fails with ClassCastException on the
        // cast.
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                ((NavHostController) target).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
