/*
 * Function2 that picks its composable by caseId: 0 renders ClaimMessage and any other value
 * renders LoginScreens2.spinnerColumn, each with the given Composer.
 */
package claims.details.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.login.ui3.LoginScreens2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchContentLambda implements Function2 {
    public final int caseId;

    /**
     * Only the second argument is kept; the first plays no part in what is rendered.
     */
    public SwitchContentLambda(int dummy, int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the Integer itself, so a bad second argument fails whichever case is
        // chosen.
        switch (caseId) {
            case 0:
                ((Integer) obj2).getClass();
                ClaimStatusComposables.ClaimMessage((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                LoginScreens2.spinnerColumn((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
