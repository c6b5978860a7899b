/*
 * Composable callback that redraws the enrollment content. invoke passes the preference data, nav
 * controller, view model, three-argument content lambda, sheet state, and cancel and confirm
 * callbacks captured at construction, with the Composer it receives, to
 * PreferencesScreenKt.EnrollmentContent.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.sysator.PreferenceViewModel;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesContent implements Function2 {
    public final PreferencesDataModel prefs;
    public final NavController navigator;
    public final PreferenceViewModel viewModel;
    public final Function3 content;
    public final SheetState sheetState;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final int flags;

    public PreferencesContent(PreferencesDataModel prefs, NavController navigator, PreferenceViewModel viewModel, Function3 content, SheetState sheetState, Function0 onCancel, Function0 onConfirm, int flags) {
        this.prefs = prefs;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.content = content;
        this.sheetState = sheetState;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags. The Integer
        // argument is only cast, so a non-Integer throws ClassCastException and a null one
        // NullPointerException.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PreferencesScreenKt.EnrollmentContent(prefs, navigator, viewModel, content, sheetState, onCancel, onConfirm, composer, i);
        return Unit.INSTANCE;
    }
}
