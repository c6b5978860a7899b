/*
 * Restarts ShowSaveReminder for the captured email alert view model, using the current composer
 * and updateChangedFlags(1). The second argument must be a non-null Integer, or the cast or call
 * throws.
 */
package app.preferences.ui;

import app.emailalerts.update.EmailAlertViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusLambda implements Function2 {
    public final EmailAlertViewModel state;

    public StatusLambda(EmailAlertViewModel state, int changed) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EnrollmentScreenKt.ShowSaveReminder(state, composer, flags);
        return Unit.INSTANCE;
    }
}
