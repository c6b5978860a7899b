/*
 * Renders one of two composables, chosen by kind. Kind 0 shows a description from the stored
 * String. Any other kind shows an action button wired to the stored Function0. The single action
 * field holds either type, so kind must match what was stored or the cast fails on invoke.
 */
package app.preferences.ui;

import app.alerts.TextNotificationsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final int kind;
    public final Object action;

    public ButtonLambda(int changed, int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0: {
                String description = (String) this.action;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                PreferenceScreensKt.AdlDescription(description, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = (Function0) this.action;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // The action is passed as is, so the button fires the same Function0 instance that
                // was given to the constructor.
                TextNotificationsKt.ActionButton(action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
