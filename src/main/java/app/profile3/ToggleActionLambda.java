/*
 * Restart lambda for NotificationPreferenceSectionKt.NotificationPreferenceSection. It keeps three
 * checked flags and two action callbacks, and passes them back in the same order with the Composer
 * supplied on restart.
 */
package app.profile3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleActionLambda implements Function2 {
    public final boolean firstChecked;
    public final boolean secondChecked;
    public final boolean thirdChecked;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;

    public ToggleActionLambda(boolean firstChecked, boolean secondChecked, boolean thirdChecked, Function0 onFirstAction, Function0 onSecondAction, int changed) {
        this.firstChecked = firstChecked;
        this.secondChecked = secondChecked;
        this.thirdChecked = thirdChecked;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Built from the constant 1, so the replayed section receives only the force bit. It
        // therefore does not skip, even if all five captured values are unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationPreferenceSectionKt.NotificationPreferenceSection(this.firstChecked, this.secondChecked, this.thirdChecked, this.onFirstAction, this.onSecondAction, composer, changed);
        return Unit.INSTANCE;
    }
}
