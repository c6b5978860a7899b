/*
 * Compose content lambda that calls PhoneEnrollmentScreens.PhoneEnrollmentScreen with captured
 * preferences, navigator, view model, content lambda, enabled flag and an int, plus the Composer
 * it receives.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import membership.emailedit.PhoneNumberViewModel;

import androidx.navigation.NavController;

public final class PreferenceRowContent implements Function2 {
    public final PreferencesDataModel preferences;
    public final NavController navigator;
    public final PhoneNumberViewModel viewModel;
    public final Function3 content;
    public final boolean enabled;
    /**
     * Passed unchanged to PhoneEnrollmentScreen as its int argument before the Composer.
     */
    public final int flagA;
    /**
     * Source of the changed flags rebuilt on each invocation.
     */
    public final int flagB;

    public PreferenceRowContent(PreferencesDataModel preferencesDataModel, NavController navController, PhoneNumberViewModel phoneNumberViewModel, Function3 function3, boolean z, int i, int i2) {
        this.preferences = preferencesDataModel;
        this.navigator = navController;
        this.viewModel = phoneNumberViewModel;
        this.content = function3;
        this.enabled = z;
        this.flagA = i;
        this.flagB = i2;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // OR-ing with 1 forces the lowest bit on before updateChangedFlags is applied. For
        // example, flagB 4 gives 5, and flagB 1 stays 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagB | 1);
        PhoneEnrollmentScreens.PhoneEnrollmentScreen(this.preferences, this.navigator, this.viewModel, this.content, this.enabled, this.flagA, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
