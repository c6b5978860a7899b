/*
 * Bundles an EnrollmentState with a Context, a navigation controller, a three-argument function,
 * the alert view model, a MutableState and the preferences data model. Whenever Compose invokes
 * it, it hands them to TextNotificationsScreenKt2.EnrollmentStateHandler. The constructor's final
 * int is stored as changedFlags and merged with the lowest bit on every call, so the caller's
 * flags carry into each restart.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import android.content.Context;

import app.flags.PhoneAlertViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.emailalerts.EnrollmentState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesSectionContent implements Function2 {
    /**
     * A snapshot taken at construction; a different enrollment state requires building a new
     * callback.
     */
    public final EnrollmentState enrollmentState;
    public final Context context;
    public final NavHostController navController;

    public final Function3 function3;
    public final PhoneAlertViewModel viewModel;

    /**
     * Shared by reference with its creator; values written through it are seen by every holder.
     */
    public final MutableState mutableState;
    public final PreferencesDataModel preferencesDataModel;

    public final int changedFlags;

    public PreferencesSectionContent(EnrollmentState enrollmentState, Context context, NavHostController navController, Function3 function3, PhoneAlertViewModel viewModel, MutableState mutableState, PreferencesDataModel preferencesDataModel, int i) {
        this.enrollmentState = enrollmentState;
        this.context = context;
        this.navController = navController;
        this.function3 = function3;
        this.viewModel = viewModel;
        this.mutableState = mutableState;
        this.preferencesDataModel = preferencesDataModel;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, stored 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextNotificationsScreenKt2.EnrollmentStateHandler(this.enrollmentState, this.context, this.navController, this.function3, this.viewModel, this.mutableState, this.preferencesDataModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
