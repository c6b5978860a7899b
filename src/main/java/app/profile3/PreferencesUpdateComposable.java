/*
 * Replays PreferencesScreenKt.PreferencesContent in the same way that PreferencesContentComposable
 * replays the card. The first int is kept as flags and passed as the leading plain argument, and
 * the second is dropped. The mask is always updateChangedFlags(1).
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

public final class PreferencesUpdateComposable implements Function2 {
    public final PreferencesDataModel preferencesModel;
    public final int flags;
    public final NavController navigator;
    public final UserDataPreference userData;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final boolean enrolled;

    /**
     * Fields are assigned in a different order from the parameters, but each parameter lands in
     * the field with the matching name.
     */
    public PreferencesUpdateComposable(int flags, int unusedFlags, NavController navigator, UserDataPreference userDataPreference, PreferencesDataModel preferencesDataModel, Function0 onDismiss, Function1 onSelect, boolean enrolled) {
        this.preferencesModel = preferencesDataModel;
        this.flags = flags;
        this.userData = userDataPreference;
        this.enrolled = enrolled;
        this.navigator = navigator;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The Composer sits fourth, between navigator and userData, not at the end.
        PreferencesScreenKt.PreferencesContent(this.flags, RecomposeScopeImplKt.updateChangedFlags(1), this.navigator, (Composer) composer, this.userData, this.preferencesModel, this.onDismiss, this.onSelect, this.enrolled);
        return Unit.INSTANCE;
    }
}
