/*
 * Both branches forward navController and the stored mask with bit 0 added. Only target and
 * viewModel change meaning between them. A caller choosing kind must supply matching objects,
 * because a mismatch fails with ClassCastException when invoke runs, not at construction.
 */
package app.preferences.ui;

import androidx.lifecycle.ViewModel;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.sysator.PreferenceViewModel;
import app.ship.ui.EntryFieldScreenKt;
import androidx.navigation.NavHostController;
import app.addressbook.viewmodel.ShipPackageViewModel;

/**
 * Shared restart lambda: kind 0 replays TaldaRelCard, any other kind replays BottomButtons,
 * each with its own types cast from target and viewModel.
 */
public final class PreferencesContentWrapperLambda implements Function2 {
    public final int kind;
    public final NavHostController navController;
    /**
     * A PreferencesDataModel for kind 0, and a MutableState for any other kind.
     */
    public final Object target;
    /**
     * Declared as the lifecycle ViewModel base so that either a PreferenceViewModel or a
     * ShipPackageViewModel fits; each branch narrows it to the type it needs.
     */
    public final ViewModel viewModel;
    public final int changed;

    public PreferencesContentWrapperLambda(NavHostController navController, Object target, ViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.target = target;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                PreferencesDataModel preferencesDataModel = (PreferencesDataModel) this.target;
                PreferenceViewModel preferenceViewModel = (PreferenceViewModel) this.viewModel;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // For example, a stored mask of 6 becomes 7, which forces TaldaRelCard to run on
                // restart.
                PreferenceScreensKt.TaldaRelCard(this.navController, preferencesDataModel, preferenceViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = (MutableState) this.target;
                ShipPackageViewModel shipPackageViewModel = (ShipPackageViewModel) this.viewModel;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EntryFieldScreenKt.BottomButtons(this.navController, mutableState2, shipPackageViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
