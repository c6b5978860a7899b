/*
 * Calls PreferenceScreensKt.PreferenceCard again with the navigator, enabled flag, preferences,
 * coroutine scope, sheet state, view model and dismiss callback it captured. It serves as the
 * restart function that the Compose runtime invokes with a Composer and a changed mask.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import app.sysator.PreferenceViewModel;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final NavHostController navigator;
    public final boolean enabled;
    public final PreferencesDataModel preferences;
    public final CoroutineScope scope;
    public final SheetState dialogState;
    public final PreferenceViewModel viewModel;
    public final Function0 onDismiss;
    public final int changedFlags;

    /**
     * The parameter order differs from both the field order and the PreferenceCard argument order,
     * so new values must be placed by name. Here i is the changed mask, not an index.
     */
    public ComposeActionLambda(final int i, final PreferenceViewModel preferenceViewModel, final NavHostController navController2, final SheetState dialogState, final PreferencesDataModel preferencesDataModel, final CoroutineScope coroutineScope, final Function0 function0, final boolean z) {
        this.navigator = navController2;
        this.enabled = z;
        this.preferences = preferencesDataModel;
        this.scope = coroutineScope;
        this.dialogState = dialogState;
        this.viewModel = preferenceViewModel;
        this.onDismiss = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The runtime's mask argument is discarded. Only the captured mask, with its lowest bit
        // set and then normalised, reaches PreferenceCard.
        PreferenceScreensKt.PreferenceCard(this.navigator, this.enabled, this.preferences, this.scope, this.dialogState, this.viewModel, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
