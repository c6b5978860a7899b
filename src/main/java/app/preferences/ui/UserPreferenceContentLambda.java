/*
 * Holds everything EnrollmentPreferencesKt.EnrollmentEntityItem needs: an entity triple, title and
 * subtitle strings, navigation controller, preferences data, view model, Android Context, a
 * position and a Modifier. It also keeps a change mask and repeats the call with these and a
 * supplied Composer.
 */
package app.preferences.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.PreferenceViewModel;
import enrollment.StringTriple;
import androidx.navigation.NavHostController;

public final class UserPreferenceContentLambda implements Function2 {
    public final StringTriple entity;
    public final String title;
    public final String subtitle;
    public final NavHostController navController;
    public final PreferencesDataModel dataModel;
    public final PreferenceViewModel viewModel;
    public final Context context;
    /**
     * The item's position, passed through unchanged on every invocation.
     */
    public final int position;
    public final Modifier modifier;
    public final int changed;

    public UserPreferenceContentLambda(StringTriple entity, String title, String subtitle, NavHostController navController, PreferencesDataModel dataModel, PreferenceViewModel viewModel, Context context, int position, Modifier modifier, int changed) {
        this.entity = entity;
        this.title = title;
        this.subtitle = subtitle;
        this.navController = navController;
        this.dataModel = dataModel;
        this.viewModel = viewModel;
        this.context = context;
        this.position = position;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // All nine captured inputs are forwarded in field order. The stored mask gets bit 0 set,
        // so for example 2 becomes 3, and the item is forced to run on restart.
        EnrollmentPreferencesKt.EnrollmentEntityItem(this.entity, this.title, this.subtitle, this.navController, this.dataModel, this.viewModel, this.context, this.position, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
