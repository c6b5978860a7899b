/*
 * Composable lambda whose two constructors fix both its mode and how its loosely typed fields are
 * read. The first constructor sets mode 0 and stores a MutableState flag and a message, and invoke
 * draws WelcomeScreens.HandleAlertState with the preference view model, flag, navigator and
 * message. The second sets mode 1 and stores a PreferencesDataModel and a Function3, and invoke
 * draws EnrollmentScreenKt.EnrollmentScreen with them.
 */
package app.ui.lambdas;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;

import app.enrollment.EnrollmentScreenKt;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModelActionLambda implements Function2 {
    public final int mode;
    public final Object model;
    public final NavController navigator;
    public final PreferenceViewModel state;
    /**
     * argument holds the message string in mode 0 and the Function3 in mode 1. model likewise
     * holds the MutableState or the PreferencesDataModel.
     */
    public final Object argument;

    public ModelActionLambda(PreferenceViewModel preferenceViewModel, MutableState flag, NavController navigator, String message, int i) {
        this.mode = 0;
        this.state = preferenceViewModel;
        this.model = flag;
        this.navigator = navigator;
        this.argument = message;
    }

    public ModelActionLambda(int i, PreferenceViewModel preferenceViewModel, NavController navigator, PreferencesDataModel preferencesDataModel, Function3 function3) {
        this.mode = 1;
        this.navigator = navigator;
        this.model = preferencesDataModel;
        this.state = preferenceViewModel;
        this.argument = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // This branch gives updateChangedFlags a different value than the enrollment
                // branch does, and passes the result on unchanged.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                WelcomeScreens.HandleAlertState(this.state, (MutableState) this.model, this.navigator, (String) this.argument, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer defaultComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // EnrollmentScreen takes the flags first and the Composer in the middle, unlike
                // the other calls in this class.
                EnrollmentScreenKt.EnrollmentScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.state, this.navigator, defaultComposer, (PreferencesDataModel) this.model, (Function3) this.argument);
                return Unit.INSTANCE;
        }
    }
}
