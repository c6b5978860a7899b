/*
 * Runs PreferenceScreensKt2.PreferencesContent again with a UserDataPreference, a
 * NavHostController and three strings, passed in the order they were captured.
 */
package app.preferences.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileFieldsComposable implements Function2 {
    public final UserDataPreference userDataPreference;
    public final NavHostController navController;
    /**
     * The three strings keep their constructor order. All are String, so swapping them at a call
     * site compiles but changes what the content receives.
     */
    public final String first;
    public final String second;
    public final String third;

    public ProfileFieldsComposable(UserDataPreference userDataPreference, NavHostController navController2, String str, String str2, String str3, int i) {
        this.userDataPreference = userDataPreference;
        this.navController = navController2;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        UserDataPreference userDataPreference = this.userDataPreference;
        // Flags are built from the constant 1, so each rerun passes the same value however the
        // first call was made.
        PreferenceScreensKt2.PreferencesContent(userDataPreference, this.navController, this.first, this.second, this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
