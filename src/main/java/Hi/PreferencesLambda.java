/*
 * Redraws PinVerificationScreenKt.PinSubmitResult from a Composer callback using eight values
 * captured at construction: the verify-PIN state, a navigation controller, the preferences data
 * model, a Context, a three-argument result callback, the PIN view model, an enabled flag and a
 * dismiss callback. On invoke it forwards them in constructor order, with the composer it receives
 * and flags from updateChangedFlags, and returns Unit.
 */
package Hi;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;
import app.login.pinverification.PinViewModel;
import pinstate.VerifyPinState;

public final class PreferencesLambda implements Function2 {
    public final VerifyPinState pinFieldState;
    public final NavHostController navigator;
    public final PreferencesDataModel preferences;
    public final Context context;
    /**
     * Three-argument result callback, passed on unchanged; this class never calls it.
     */
    public final Function3 onResult;
    public final PinViewModel viewModel;
    public final boolean isEnabled;
    /**
     * Dismiss callback, passed on unchanged; this class does not invoke it.
     */
    public final Function0 onDismiss;

    public PreferencesLambda(VerifyPinState pinFieldState, NavHostController navController2, PreferencesDataModel preferencesDataModel, Context context, Function3 function3, PinViewModel pinViewModel, boolean isEnabled, Function0 function0, int changed) {
        this.pinFieldState = pinFieldState;
        this.navigator = navController2;
        this.preferences = preferencesDataModel;
        this.context = context;
        this.onResult = function3;
        this.viewModel = pinViewModel;
        this.isEnabled = isEnabled;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The fields are final, so every redraw from one instance sees the same captured objects,
        // and changing them needs a new instance.
        VerifyPinState pinFieldState = this.pinFieldState;
        NavHostController navController2 = this.navigator;
        PreferencesDataModel preferencesDataModel = this.preferences;
        Context context = this.context;
        Function3 function3 = this.onResult;
        PinViewModel pinViewModel = this.viewModel;
        boolean isEnabled = this.isEnabled;
        Function0 function0 = this.onDismiss;
        PinVerificationScreenKt.PinSubmitResult(pinFieldState, navController2, preferencesDataModel, context, function3, pinViewModel, isEnabled, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
