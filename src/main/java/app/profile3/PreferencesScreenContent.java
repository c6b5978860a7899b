/*
 * Redraws EnrollmentContent with a stored preferences model, navigation host controller, user
 * preference, title and subtitle, forwarding the stored change flags with bit zero forced on.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferencesScreenContent implements Function2 {
    public final PreferencesDataModel preferencesModel;
    /**
     * Already typed as NavHostController, so unlike the wrappers that hold a NavController, no
     * cast happens when the callback runs.
     */
    public final NavHostController navController;
    public final UserDataPreference userPreference;
    public final String title;
    public final String subtitle;
    public final int changedFlags;

    public PreferencesScreenContent(PreferencesDataModel preferencesModel, NavHostController navController, UserDataPreference userPreference, String title, String subtitle, int changedFlags) {
        this.preferencesModel = preferencesModel;
        this.navController = navController;
        this.userPreference = userPreference;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // Argument order matches the constructor order here; a changedFlags of 0 becomes 1 and 4
        // becomes 5 before updateChangedFlags.
        PreferencesScreenKt.EnrollmentContent(this.preferencesModel, this.navController, this.userPreference, this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
