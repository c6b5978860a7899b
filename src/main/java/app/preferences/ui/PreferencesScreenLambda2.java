/*
 * Holds every input of PreferenceScreensKt.PreferenceScreen and calls it with a supplied Composer.
 * The inputs are the view model, preferences data, enabled flag, navigation controller, action
 * callback, coroutine scope and sheet state. Unlike most of these callbacks, it keeps no change
 * mask.
 */
package app.preferences.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferencesScreenLambda2 implements Function2 {
    public final PreferenceViewModel viewModel;
    public final PreferencesDataModel dataModel;
    public final boolean enabled;
    public final NavHostController navController;
    public final Function0 onAction;
    public final CoroutineScope coroutineScope;
    public final SheetState dialogState;

    /**
     * The constructor order differs from both the field order and the call order, and callers must
     * follow this signature; for example, navController comes third and dialogState fourth.
     */
    public PreferencesScreenLambda2(int flags, PreferenceViewModel viewModel, NavHostController navController, SheetState dialogState, PreferencesDataModel dataModel, CoroutineScope coroutineScope, Function0 onAction, boolean enabled) {
        this.viewModel = viewModel;
        this.dataModel = dataModel;
        this.enabled = enabled;
        this.navController = navController;
        this.onAction = onAction;
        this.coroutineScope = coroutineScope;
        this.dialogState = dialogState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Because no mask is stored, the flags are always updateChangedFlags(1): only the force
        // bit, with every per-parameter change bit clear.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The argument order differs from the field order here, matching PreferenceScreen's
        // parameters.
        PreferenceScreensKt.PreferenceScreen(this.viewModel, this.dataModel, this.enabled, this.navController, this.onAction, this.coroutineScope, this.dialogState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
