/*
 * Recomposition body for the enrollment screen. It keeps the navigator, preference view model,
 * content lambda, preference data, email alert model and changed mask, then replays
 * EnrollmentScreen with the composer from invoke. The second invoke argument is ignored.
 */
package app.preferences.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;

import app.emailalerts.update.EmailAlertViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposes EnrollmentScreenKt.EnrollmentScreen. The field named $state holds an EmailAlertViewModel,
 * and it is passed as the fifth argument.
 */
public final class PreferencesPanelLambda implements Function2 {
    public final NavController $navigator;
    public final PreferenceViewModel $viewModel;
    /**
     * The content lambda is only forwarded; it is not invoked here.
     */
    public final Function3 $content;
    public final PreferencesDataModel $preferences;
    public final EmailAlertViewModel $state;
    /**
     * Last constructor argument and the only field changed before use; the others reach
     * EnrollmentScreen as stored.
     */
    public final int $$changed;

    /**
     * The parameters come in the same order EnrollmentScreen receives them, ahead of the composer
     * and mask.
     */
    public PreferencesPanelLambda(NavController navController, PreferenceViewModel preferenceViewModel, Function3 content, PreferencesDataModel preferencesDataModel, EmailAlertViewModel emailAlertViewModel, int n10) {
        this.$navigator = navController;
        this.$viewModel = preferenceViewModel;
        this.$content = content;
        this.$preferences = preferencesDataModel;
        this.$state = emailAlertViewModel;
        this.$$changed = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The stored changed mask gets its low bit set before updateChangedFlags. For example, 4 becomes 5.
        int n10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        EnrollmentScreenKt.EnrollmentScreen(this.$navigator, this.$viewModel, this.$content, this.$preferences, this.$state, composer, n10);
        return Unit.INSTANCE;
    }
}
