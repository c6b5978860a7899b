/*
 * Redraws one of two composables from a Composer callback, chosen by kind. Kind 0 shows
 * PinVerificationScreenKt.PhoneOrEmailLabel for a String, and any other kind passes a
 * PermissionState to ButtonRenderers.render. The single target field is cast to the type its
 * branch needs, so it must match kind.
 */
package Hi;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.tracking.details.ButtonRenderers;
import com.google.accompanist.permissions.PermissionState;

public final class StringLambda implements Function2 {
    /**
     * Zero selects the label, and every other value selects the permission renderer.
     */
    public final int kind;
    public final Object target;

    public StringLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                String text = (String) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PinVerificationScreenKt.PhoneOrEmailLabel(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                PermissionState permissionState = (PermissionState) this.target;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ButtonRenderers.render(permissionState, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
