/*
 * Renders the security code section composable from values captured at construction, including a
 * flag, a coroutine scope and a sheet state. This happens whenever a Compose host invokes it with
 * a Composer.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.sysator.PreferenceViewModel;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PreferencesToggleLambda implements Function2 {

    public final NavController navController;

    public final boolean flag;

    public final PreferencesDataModel preferencesDataModel;

    public final CoroutineScope scope;

    public final SheetState dialogState;

    public final PreferenceViewModel preferenceViewModel;

    public final Function0 function0;

    public final int changed;

    /**
     * The parameter order differs from the call order: changed and the view model come first here,
     * while the section receives the NavController first and the view model sixth. New call sites
     * must follow this constructor's order.
     */
    public PreferencesToggleLambda(int changed, PreferenceViewModel preferenceViewModel, NavController navController, SheetState dialogState, PreferencesDataModel preferencesDataModel, CoroutineScope scope, Function0 function0, boolean flag) {
        this.navController = navController;
        this.flag = flag;
        this.preferencesDataModel = preferencesDataModel;
        this.scope = scope;
        this.dialogState = dialogState;
        this.preferenceViewModel = preferenceViewModel;
        this.function0 = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags are this.changed with its lowest bit set; p2 is only checked to be an Integer.
        PreferenceScreensKt.SecurityCodeSection(this.navController, this.flag, this.preferencesDataModel, this.scope, this.dialogState, this.preferenceViewModel, this.function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
