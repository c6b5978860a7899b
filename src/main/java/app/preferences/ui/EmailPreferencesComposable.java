/*
 * Runs EmailUpdatesScreenKt.EmailUpdatesScreen again with a captured NavHostController,
 * PreferencesDataModel, enabled-state holder, EnrollmentUpdatesResponse and UserDataPreference
 * each time Compose invokes it. Classes that keep a changed value pass flags derived from it; this
 * one passes flags built from the constant 1, so every rerun sends the same flags.
 */
package app.preferences.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class EmailPreferencesComposable implements Function2 {
    public final NavHostController navController;
    public final PreferencesDataModel preferencesDataModel;
    /**
     * Passed by reference, so the screen gets the same state object on every rerun and sees any
     * value written to it.
     */
    public final MutableState enabledState;
    public final EnrollmentUpdatesResponse updatesResponse;
    public final UserDataPreference userDataPreference;

    public EmailPreferencesComposable(NavHostController navController2, PreferencesDataModel preferencesDataModel, MutableState mutableState2, EnrollmentUpdatesResponse enrollmentUpdatesResponse, UserDataPreference userDataPreference, int i) {
        this.navController = navController2;
        this.preferencesDataModel = preferencesDataModel;
        this.enabledState = mutableState2;
        this.updatesResponse = enrollmentUpdatesResponse;
        this.userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        NavHostController navController2 = this.navController;
        // The helper's input is fixed at 1, so the flags are identical on every call.
        EmailUpdatesScreenKt.EmailUpdatesScreen(navController2, this.preferencesDataModel, this.enabledState, this.updatesResponse, this.userDataPreference, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
