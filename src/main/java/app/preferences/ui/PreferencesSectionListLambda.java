/*
 * Holds the section list, both view models, preferences data, navigation controller, enabled flag,
 * coroutine scope, update callback and a change mask. It forwards them with a Composer to
 * EnrollmentScreenKt.DeliveryAlertList. The objects are the ones given at construction, so an
 * invocation sees any in-place changes made to the section list since then.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;
import androidx.navigation.NavHostController;

public final class PreferencesSectionListLambda implements Function2 {
    public final List sections;
    public final PreferenceViewModel viewModel;
    public final EmailAlertViewModel emailAlertViewModel;
    public final PreferencesDataModel dataModel;
    public final NavHostController navController;
    public final boolean enabled;
    public final CoroutineScope coroutineScope;
    /**
     * A three-argument callback handed through to DeliveryAlertList; it is not called here.
     */
    public final Function3 onUpdate;
    /**
     * The change mask from the original call, reused on every invocation.
     */
    public final int changed;

    public PreferencesSectionListLambda(List sections, PreferenceViewModel viewModel, EmailAlertViewModel emailAlertViewModel, PreferencesDataModel dataModel, NavHostController navController, boolean enabled, CoroutineScope coroutineScope, Function3 onUpdate, int changed) {
        this.sections = sections;
        this.viewModel = viewModel;
        this.emailAlertViewModel = emailAlertViewModel;
        this.dataModel = dataModel;
        this.navController = navController;
        this.enabled = enabled;
        this.coroutineScope = coroutineScope;
        this.onUpdate = onUpdate;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The argument order matches the field order here, and bit 0 is set on the mask to force
        // DeliveryAlertList to run.
        EnrollmentScreenKt.DeliveryAlertList(this.sections, this.viewModel, this.emailAlertViewModel, this.dataModel, this.navController, this.enabled, this.coroutineScope, this.onUpdate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
