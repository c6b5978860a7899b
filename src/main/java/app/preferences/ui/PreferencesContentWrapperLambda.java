package app.preferences.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composestate.ComposeUtils;
import composestate.MutableState2;
import app.sysator.PreferenceViewModel;
import app.ship.ui.EntryFieldScreenKt;
import navigation.NavController2;
import app.addressbook.viewmodel.ShipPackageViewModel;

/**
 * Shared restart lambda: kind 0 replays TaldaRelCard, any other kind replays bottomButtons,
 * each with its own types cast from target and viewModel.
 */
public final class PreferencesContentWrapperLambda implements Function2 {
    public final int kind;
    public final NavController2 navController;
    public final Object target;
    /**
     * Typed only as the lifecycle base class, so each branch casts it to its own view model; a
     * mismatch throws.
     */
    public final androidx.lifecycle.Z_2 viewModel;
    public final int changed;

    public PreferencesContentWrapperLambda(NavController2 navController, Object target, androidx.lifecycle.Z_2 viewModel, int changed, int kind) {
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
                PreferenceScreensKt.TaldaRelCard(this.navController, preferencesDataModel, preferenceViewModel, composer, ComposeUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                MutableState2 mutableState2 = (MutableState2) this.target;
                ShipPackageViewModel shipPackageViewModel = (ShipPackageViewModel) this.viewModel;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The same changed | 1 force bit applies in both branches.
                EntryFieldScreenKt.bottomButtons(this.navController, mutableState2, shipPackageViewModel, composer2, ComposeUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
