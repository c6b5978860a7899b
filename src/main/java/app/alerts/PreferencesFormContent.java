/*
 * Holds a navigation controller, the preferences data model, a phone number, the alert view model,
 * a GlobalizationEvent and a three-argument function. On each Compose invocation it hands them to
 * TextNotificationsScreenKt2.TextNotificationsContent. This differs from ContextualActionContent,
 * which calls the same-named function in TextNotificationsScreenKt with only a Context and the
 * view model.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.flags.PhoneAlertViewModel;

import app.globalization.GlobalizationEvent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesFormContent implements Function2 {
    public final NavHostController navController;
    public final PreferencesDataModel preferencesDataModel;
    public final String phoneNumber;

    public final PhoneAlertViewModel viewModel;
    public final GlobalizationEvent globalizationEvent;
    /**
     * Passed through as-is; nothing in this class invokes it.
     */
    public final Function3 function3;

    /**
     * The caller's changed bitmask, kept so it survives each restart.
     */
    public final int changedFlags;

    public PreferencesFormContent(NavHostController navController, PreferencesDataModel preferencesDataModel, String phoneNumber, PhoneAlertViewModel phoneAlertViewModel, GlobalizationEvent globalizationEvent, Function3 function3, int changedFlags) {
        this.navController = navController;
        this.preferencesDataModel = preferencesDataModel;
        this.phoneNumber = phoneNumber;
        this.viewModel = phoneAlertViewModel;
        this.globalizationEvent = globalizationEvent;
        this.function3 = function3;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The stored flags get the lowest bit set before updateChangedFlags; for example, 4
        // becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextNotificationsScreenKt2.TextNotificationsContent(this.navController, this.preferencesDataModel, this.phoneNumber, this.viewModel, this.globalizationEvent, this.function3, (Composer) composerObject, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
