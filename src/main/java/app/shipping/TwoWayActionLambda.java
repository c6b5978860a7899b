/*
 * Compose restart callback whose kind picks the composable to redraw. Kind 0 redraws
 * ShipmentFormScreens.ActionButton with a captured Function0, and any other kind redraws
 * EnrollmentScreenKt.TermsLink with a captured EnrollmentViewModel. The first constructor argument
 * is not stored, and target must match the kind or the cast throws.
 */
package app.shipping;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.synorio.EnrollmentScreenKt;
import app.enrollment.EnrollmentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoWayActionLambda implements Function2 {
    public final int kind;
    public final Object target;

    public TwoWayActionLambda(int param, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
            Function0 callback = (Function0) target;
            Composer it = (Composer) a;
            ((Integer) b).getClass();
            // ActionButton gets its flags from updateChangedFlags(7), unlike the
            // updateChangedFlags(1) used for TermsLink below.
            int key = RecomposeScopeImplKt.updateChangedFlags(7);
            int changed = key;
            ShipmentFormScreens.ActionButton(callback, it, changed);
            return Unit.INSTANCE;
            }
            default: {
            EnrollmentViewModel viewModel = (EnrollmentViewModel) target;
            Composer it = (Composer) a;
            ((Integer) b).getClass();
            int key = RecomposeScopeImplKt.updateChangedFlags(1);
            int changed = key;
            EnrollmentScreenKt.TermsLink(viewModel, it, changed);
            return Unit.INSTANCE;
            }
        }
    }
}
