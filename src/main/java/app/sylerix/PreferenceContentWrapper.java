/*
 * Redraws the dialog bottom-sheet screen whenever Compose calls it. It uses a captured kind,
 * preference data, navigation controller, title, subtitle and email-alert model. Here kind is an
 * argument forwarded to the screen, not a branch selector.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.emailalerts.update.EmailAlertViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

public final class PreferenceContentWrapper implements Function2 {
    /**
     * Passed straight to bottomSheetScreen; invoke does not branch on it.
     */
    public final int kind;
    public final PreferencesDataModel preferences;
    public final NavController controller;
    public final String title;
    public final String subtitle;
    public final EmailAlertViewModel model;
    public final int flags;

    public PreferenceContentWrapper(int kind, PreferencesDataModel preferences, NavController controller, String title, String subtitle, EmailAlertViewModel model, int flags) {
        this.kind = kind;
        this.preferences = preferences;
        this.controller = controller;
        this.title = title;
        this.subtitle = subtitle;
        this.model = model;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // Example: flags 2 yields updateChangedFlags(3). The incoming changed value plays no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DialogsKt.bottomSheetScreen(this.kind, this.preferences, this.controller, this.title, this.subtitle, this.model, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
