/*
 * Composer callback that redraws PreferencesContent from seven stored values and passes the
 * caller's flags, with the lowest bit set, as the first argument.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferencesContentInvoker implements Function2 {
    public final int changedFlags;
    /**
     * Passed through unchanged as the last argument; this class never reads it.
     */
    public final boolean isEnrolled;
    /**
     * Handed to PreferencesContent as its dismiss callback and never called here.
     */
    public final Function0 onDismiss;
    public final NavHostController navigator;
    public final PreferencesDataModel preferences;
    public final PreferenceViewModel viewModel;
    public final CoroutineScope scope;

    /**
     * The fields are assigned in a different order from the parameters, which has no effect
     * because each value goes to its own final field.
     */
    public PreferencesContentInvoker(int changedFlags, PreferenceViewModel preferenceViewModel, NavHostController navController2, PreferencesDataModel preferencesDataModel, CoroutineScope coroutineScope, Function0 onDismiss, boolean isEnrolled) {
        this.navigator = navController2;
        this.isEnrolled = isEnrolled;
        this.preferences = preferencesDataModel;
        this.scope = coroutineScope;
        this.viewModel = preferenceViewModel;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        NavHostController navController2 = this.navigator;
        // Flags go first and the composer fourth; with stored flags of 16, the value given to
        // updateChangedFlags is 17.
        PreferenceScreensKt.PreferencesContent(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, navController2, (Composer) composer, this.preferences, this.scope, this.onDismiss, this.isEnrolled);
        return Unit.INSTANCE;
    }
}
