/*
 * Captures a click callback, a MutableState, a label and the user preference for a
 * HomePageComposablesKt.showActionButton call. It repeats that call whenever invoke receives a
 * composer, carrying the original changed mask with bit 0 set.
 */
package app.home;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class LoginFieldLambda implements Function2 {
    public final UserDataPreference userDataPreference;
    public final Function0 onClick;
    public final String text;
    public final MutableState state;
    public final int changed;

    /**
     * The constructor parameters arrive as onClick, state, text, preference, which is the same
     * order showActionButton expects.
     */
    public LoginFieldLambda(Function0 onClick, MutableState mutableState, String text, UserDataPreference userDataPreference, int changed) {
        this.userDataPreference = userDataPreference;
        this.onClick = onClick;
        this.text = text;
        this.state = mutableState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored mask of 16 is passed on as updateChangedFlags(17).
        HomePageComposablesKt.showActionButton(this.onClick, this.state, this.text, this.userDataPreference, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
