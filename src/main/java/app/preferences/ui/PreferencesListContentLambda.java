/*
 * Holds the entity list, the selected list, the view model, the preferences data and a change
 * mask. On each invocation it passes them with the Composer to
 * EnrollmentPreferencesKt.updateSubcategory020Entities.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.PreferenceViewModel;

public final class PreferencesListContentLambda implements Function2 {
    public final List entities;
    /**
     * Typed as ArrayList, not List, so callers must hand over that concrete class. The same
     * instance is passed on every invocation, so changes made to it between calls are seen by the
     * next call.
     */
    public final ArrayList selected;
    public final PreferenceViewModel viewModel;
    public final PreferencesDataModel dataModel;
    public final int changed;

    public PreferencesListContentLambda(List entities, ArrayList selected, PreferenceViewModel viewModel, PreferencesDataModel dataModel, int changed) {
        this.entities = entities;
        this.selected = selected;
        this.viewModel = viewModel;
        this.dataModel = dataModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is added to the stored mask so that a restart forces the call to run.
        EnrollmentPreferencesKt.updateSubcategory020Entities(this.entities, this.selected, this.viewModel, this.dataModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
