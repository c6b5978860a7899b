/*
 * Compose content lambda that picks one of two composables by its step field: step 0 draws
 * TokenScreen.showTokenDetails and any other value draws HomeCard. The user and event slots hold
 * different objects per step, so the caller must pass types that match the chosen step, or the
 * casts in invoke throw ClassCastException when it runs.
 */
package app.auth.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import app.home.HomeCardKt;
import app.session3.AuthSessionViewModel;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AuthCompositionContent implements Function2 {
    public final int step;
    public final Object user;
    public final Object event;
    public final int flags;

    /**
     * Argument order differs from field order: the second int becomes step and the first becomes
     * flags.
     */
    public AuthCompositionContent(Object obj, int i, int i2, Object obj2) {
        this.step = i2;
        this.user = obj;
        this.event = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.step) {
            case 0:
                // The low bit is set on the saved flags before updateChangedFlags, so the rerun
                // call receives them with that bit on.
                TokenScreen.showTokenDetails(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (AuthSessionViewModel) this.user, composer, (Function3) this.event);
                break;
            default:
                HomeCardKt.HomeCard((NavHostController) this.user, (HomeViewModel) this.event, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
