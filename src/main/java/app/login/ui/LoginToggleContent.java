/*
 * Restart-scope lambda that replays ResetPasswordProgress with the single captured isEnabled flag.
 */
package app.login.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginToggleContent implements Function2<Composer, Integer, Unit> {
    public final boolean isEnabled;

    /**
     * The changed argument is not stored.
     */
    public LoginToggleContent(boolean isEnabled, int changed) {
        this.isEnabled = isEnabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Passes the constant 1 to updateChangedFlags rather than any caller flags.
        ResetPasswordScreens.ResetPasswordProgress(this.isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
