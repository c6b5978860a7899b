package claims.details.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.emailverification.SignUpViewModel;
import signupui.LoginScreens;

/**
 * Function2 that picks its composable by kind from one stored target. Kind 0 treats target as a
 * Function0 and renders ViewDocumentsRow; any other kind treats it as a SignUpViewModel and
 * renders LoginSection.
 */
public final class SwitchedContentLambda implements Function2 {
    public final Object target;
    public final int kind;

    /**
     * The first argument is discarded, and kind must match target's type or the cast in invoke
     * throws ClassCastException.
     */
    public SwitchedContentLambda(int dummy, int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both branches cast the Composer and Integer the same way; only the callee and target's
        // cast differ.
        switch (kind) {
            case 0:
                Composer p02 = (Composer) p0;
                ((Integer) p1).getClass();
                ClaimDetailsScreenKt.ViewDocumentsRow((Function0) target, p02, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer p03 = (Composer) p0;
                ((Integer) p1).getClass();
                LoginScreens.LoginSection((SignUpViewModel) target, p03, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
