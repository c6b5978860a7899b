/*
 * Binds a NavController, user data, the preferences model, a dismiss callback, a select callback
 * and a boolean to a replayable PreferencesScreenKt.PreferencesCard call. The stored changedFlags
 * is passed as a plain first argument. The mask in second position is always
 * updateChangedFlags(1), whatever changed holds.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreferencesContentComposable implements Function2 {
    public final int changedFlags;
    public final NavController navigator;
    public final UserDataPreference userData;
    public final PreferencesDataModel preferencesModel;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final boolean enrolled;

    /**
     * The second int is ignored; the first becomes changedFlags.
     */
    public PreferencesContentComposable(int changedFlags, int unusedFlags, NavController navigator, UserDataPreference userDataPreference, PreferencesDataModel preferencesDataModel, Function0 onDismiss, Function1 onSelect, boolean enrolled) {
        this.preferencesModel = preferencesDataModel;
        this.userData = userDataPreference;
        this.enrolled = enrolled;
        this.changedFlags = changedFlags;
        this.navigator = navigator;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The order differs from the constructor: the two ints lead, then navigator, the Composer,
        // user data, model, onDismiss, onSelect and enrolled.
        PreferencesScreenKt.PreferencesCard(this.changedFlags, RecomposeScopeImplKt.updateChangedFlags(1), this.navigator, (Composer) composer, this.userData, this.preferencesModel, this.onDismiss, this.onSelect, this.enrolled);
        return Unit.INSTANCE;
    }
}
