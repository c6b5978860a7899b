/*
 * Holds the arguments of one ShipmentReleaseSection call so Compose can run it again. The
 * constructor stores them, and each invoke passes them back in the callee's order, followed by the
 * composer and adjusted flags. Constructor and callee orders differ: the view model is the
 * constructor's second argument but the callee's sixth, and the flag moves from last to second.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.sysator.PreferenceViewModel;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose lambda for ShipmentReleaseSection. The constructor takes changed first, but the callee
 * takes the composer and the flags last.
 */
public final class ChangeStateComposable implements Function2 {
    public final NavHostController navController;
    public final boolean flag;
    public final PreferencesDataModel preferencesDataModel;
    public final CoroutineScope scope;
    public final SheetState dialogState;
    public final PreferenceViewModel preferenceViewModel;
    public final Function0 action;
    /**
     * Flags from the original call. The field is final, and each invoke derives fresh flags from
     * it.
     */
    public final int changed;

    public ChangeStateComposable(int i, PreferenceViewModel preferenceViewModel, NavHostController navController2, SheetState dialogState, PreferencesDataModel preferencesDataModel, CoroutineScope coroutineScope, Function0 function0, boolean z) {
        this.navController = navController2;
        this.flag = z;
        this.preferencesDataModel = preferencesDataModel;
        this.scope = coroutineScope;
        this.dialogState = dialogState;
        this.preferenceViewModel = preferenceViewModel;
        this.action = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer. The Integer cast that
        // follows also throws on null, and its value is then ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set before the runtime helper adjusts the flags, so a stored changed
        // of 6 becomes 7 and 0 becomes 1.
        int iA = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PreferenceViewModel preferenceViewModel = this.preferenceViewModel;
        PreferenceScreensKt.ShipmentReleaseSection(this.navController, this.flag, this.preferencesDataModel, this.scope, this.dialogState, preferenceViewModel, this.action, composer, iA);
        // Returns Unit because Function2 must return an Object. Callers get no result.
        return Unit.INSTANCE;
    }
}
